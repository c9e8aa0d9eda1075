package kr.lorrivel.aria;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;

import kr.lorrivel.base64.Base64;
import kr.lorrivel.padding.BlockPadding;

/**
 * ARIA 블록 단위 암호화 (ANSI X9.23 패딩, Base64 인코딩)
 */
public class AriaCipher 
{
	private final static int ARIA_BLOCK_SIZE = 16;
	
	/**
	 * ARIA 블록 단위 암호화 (ANSI X9.23 패딩)
	 * @param org - 암호화 대상
	 * @param key - 암호화 키
	 * @param charset - 캐릭터 셋
	 * @return - eg2g24gf42fa==
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 */
	public static String encrypt(String org, byte[] key, String charset) throws UnsupportedEncodingException, InvalidKeyException 
	{
		byte[] encrypt = null;
		
		if (charset == null) 
			encrypt = BlockPadding.getInstance().addPadding(org.getBytes(), ARIA_BLOCK_SIZE);												// 패딩추가
		else
			encrypt = BlockPadding.getInstance().addPadding(org.getBytes(charset), ARIA_BLOCK_SIZE);											// 패딩추가
			
		ARIAEngine engine = new ARIAEngine(key.length * 8);
		engine.setKey(key);
		engine.setupEncRoundKeys();

		int blockCount = encrypt.length / ARIA_BLOCK_SIZE;
		
		for (int i = 0; i < blockCount; i++) 
		{
			byte[] buffer = new byte[ARIA_BLOCK_SIZE];
			System.arraycopy(encrypt, i * ARIA_BLOCK_SIZE, buffer, 0, ARIA_BLOCK_SIZE);
			buffer = engine.encrypt(buffer, 0);
			System.arraycopy(buffer, 0, encrypt, i * ARIA_BLOCK_SIZE, buffer.length);
		}

		return Base64.toString(encrypt);                                                                                // 그리고 base64변환	
	}
	
	/**
	 * @param enc - 디코딩 대상 - eg2g24gf42fa==
	 * @param key - 암호화 키
	 * @param charset - 캐릭터 셋
	 * @return 
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 */
	public static String decrypt(String enc, byte[] key, String charset) throws UnsupportedEncodingException, InvalidKeyException 
	{
		byte[] decrypt = Base64.toByte(enc);
		ARIAEngine engine = new ARIAEngine(key.length * 8);
		engine.setKey(key);
		engine.setupDecRoundKeys();

		int blockCount = decrypt.length / ARIA_BLOCK_SIZE;
		
		for (int i = 0; i < blockCount; i++) 
		{
			byte[] buffer = new byte[ARIA_BLOCK_SIZE];
			System.arraycopy(decrypt, i * ARIA_BLOCK_SIZE, buffer, 0, ARIA_BLOCK_SIZE);
			buffer = engine.decrypt(buffer, 0);
			System.arraycopy(buffer, 0, decrypt, i * ARIA_BLOCK_SIZE, buffer.length);
		}

		if (charset == null)
			return (new String(BlockPadding.getInstance().removePadding(decrypt, ARIA_BLOCK_SIZE)));
		else
			return (new String(BlockPadding.getInstance().removePadding(decrypt, ARIA_BLOCK_SIZE), charset));
	}
	
	public static void main(String[] args) 
	{
		try 
		{	
			byte[] key = new byte[32];
			for(int i=0; i<key.length; i++)
				key[i] = (byte)i; 
			String org = "AS12대한민국";
			
			org = encrypt(org, key, null);
			System.out.println(org);
			
			org = decrypt(org, key, null);
			System.out.println(org);
		} catch (Exception e) {
			System.out.println("E:" + e.getMessage());
		}
	}
}
