/*
 * Wraps BouncyCastle's ARIA block engine in a stateful object. The constructor fixes the key size,
 * setKey stores a copy cut to that size, and a setup call initialises the shared engine for one
 * direction. After that, encrypt or decrypt transforms one 16-byte block per call. Because decrypt
 * only runs the engine, the direction comes from the most recent setup call, so callers must
 * re-run setup when they switch. A static self-test encrypts a fixed plaintext under each key size
 * and prints whether the results match the stored values.
 */
package kr.lorrivel.aria;

import java.security.InvalidKeyException;
import java.util.Arrays;

import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

/**
 * ARIA 블록 암호 엔진 (블록 연산은 BouncyCastle ARIAEngine 사용)
 */
public class ARIAEngine 
{
	private final static int BLOCK_SIZE = 16;
	private final static String TEST_PLAIN = "00112233445566778899aabbccddeeff";
	/** RFC 5794 128, 192, 256비트 키 암호문 */
	private final static String[] TEST_CIPHER = { "d718fbd6ab644c739da95f3be6451778", "26449c1805dbe7aa25a468ce263a9e79", "f92bd7c79fb72e2f2b8f80c1972d24fc" };
	
	private final org.bouncycastle.crypto.engines.ARIAEngine engine = new org.bouncycastle.crypto.engines.ARIAEngine();
	private final int keySize;
	private byte[] masterKey;
	
	/**
	 * @param keySize - 128, 192, 256 비트
	 * @throws InvalidKeyException - 그 외 키 길이
	 */
	public ARIAEngine(int keySize) throws InvalidKeyException 
	{
		if (keySize != 128 && keySize != 192 && keySize != 256)
			throw new InvalidKeyException("keySize: " + keySize);
		this.keySize = keySize;
	}
	
	/**
	 * @param masterKey - keySize/8 바이트 이상의 키
	 * @throws InvalidKeyException - null 이거나 짧은 키
	 */
	public void setKey(byte[] masterKey) throws InvalidKeyException 
	{
		if (masterKey == null || masterKey.length < keySize / 8)
			throw new InvalidKeyException("masterKey");
		// Keeps only the first keySize/8 bytes, so a 32-byte key given to a 128-bit engine uses
		// bytes 0 to 15.
		this.masterKey = Arrays.copyOf(masterKey, keySize / 8);
	}
	
	public void setupEncRoundKeys()
	{
		engine.init(true, new KeyParameter(masterKey));
	}
	
	public void setupDecRoundKeys()
	{
		engine.init(false, new KeyParameter(masterKey));
	}
	
	/**
	 * 16바이트 블록 암호화
	 */
	public byte[] encrypt(byte[] in, int offset)
	{
		byte[] out = new byte[BLOCK_SIZE];
		engine.processBlock(in, offset, out, 0);
		return out;
	}
	
	/**
	 * 16바이트 블록 복호화
	 */
	public byte[] decrypt(byte[] in, int offset)
	{
		// This is the same processBlock call as encrypt, and it decrypts only because
		// setupDecRoundKeys re-initialised the engine.
		return encrypt(in, offset);
	}
	
	/**
	 * 자체 시험 (RFC 5794 시험 벡터)
	 */
	public static void ARIA_test() throws InvalidKeyException 
	{
		byte[] plain = Hex.decode(TEST_PLAIN);
		
		for (int i = 0; i < TEST_CIPHER.length; i++)
		{
			// i = 0, 1 and 2 give 128, 192 and 256 bits.
			int keySize = 128 + i * 64;
			byte[] key = new byte[keySize / 8];
			for (int j = 0; j < key.length; j++)
				key[j] = (byte) j;
			
			ARIAEngine engine = new ARIAEngine(keySize);
			engine.setKey(key);
			engine.setupEncRoundKeys();
			byte[] encrypted = engine.encrypt(plain, 0);
			String cipher = Hex.toHexString(encrypted);
			engine.setupDecRoundKeys();
			String decrypted = Hex.toHexString(engine.decrypt(encrypted, 0));
			
			System.out.println("ARIA-" + keySize + " 암호문: " + cipher + (cipher.equals(TEST_CIPHER[i]) ? " 일치" : " 불일치"));
			System.out.println("ARIA-" + keySize + " 복호문: " + decrypted + (decrypted.equals(TEST_PLAIN) ? " 일치" : " 불일치"));
		}
	}
}
