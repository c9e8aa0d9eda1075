package kr.lorrivel.seed;

import java.io.UnsupportedEncodingException;

import kr.lorrivel.base64.Base64;
import kr.lorrivel.padding.BlockPadding;

/**
 * SEED128 블록 단위 암호화 (ANSI X9.23 패딩, Base64 인코딩)
 */
public class Seed128Cipher 
{
	private final static int SEED_BLOCK_SIZE = 16;
	
	/**
	 * SEED128 블록 단위 암호화 (ANSI X9.23 패딩)
	 * @param org - 암호화 대상
	 * @param key - 암호화 키
	 * @param charset - 캐릭터 셋
	 * @return - eg2g24gf42fa==
	 * @throws UnsupportedEncodingException
	 */
	public static String encrypt(String org, byte[] key, String charset) throws UnsupportedEncodingException 
	{
		byte[] encrypt = null;

		if (charset == null) 
			encrypt = BlockPadding.getInstance().addPadding(org.getBytes(), SEED_BLOCK_SIZE);												// 패딩추가
		else
			encrypt = BlockPadding.getInstance().addPadding(org.getBytes(charset), SEED_BLOCK_SIZE);										// 패딩추가
			
		int[] pdwRoundKey = new int[32];
		SEED128.SeedRoundKey(pdwRoundKey, key);
			
		// 16 byte 블록 단위 처리
		int blockCount = encrypt.length / SEED_BLOCK_SIZE;
		
		for (int i = 0; i < blockCount; i++) 
		{
			byte[] sBuffer = new byte[SEED_BLOCK_SIZE];
			byte[] tBuffer = new byte[SEED_BLOCK_SIZE];
			
			System.arraycopy(encrypt, i * SEED_BLOCK_SIZE, sBuffer, 0, SEED_BLOCK_SIZE);
			SEED128.SeedEncrypt(sBuffer, pdwRoundKey, tBuffer);
			System.arraycopy(tBuffer, 0, encrypt, i * SEED_BLOCK_SIZE, tBuffer.length);
		}

		return Base64.toString(encrypt);                                                                                // 그리고 base64변환	
	}
	
	/**
	 * @param enc - 디코딩 대상 - eg2g24gf42fa==
	 * @param key - 암호화 키
	 * @param charset - 캐릭터 셋
	 * @return 
	 * @throws UnsupportedEncodingException
	 */
	public static String decrypt(String enc, byte[] key, String charset) throws UnsupportedEncodingException 
	{
		// 16 rounds 설정
		int[] pdwRoundKey = new int[32];
		SEED128.SeedRoundKey(pdwRoundKey, key);
		
		byte[] decrypt = Base64.toByte(enc);
		int blockCount = decrypt.length / SEED_BLOCK_SIZE;

		for (int i = 0; i < blockCount; i++) 
		{
			byte[] sBuffer = new byte[SEED_BLOCK_SIZE];
			byte[] tBuffer = new byte[SEED_BLOCK_SIZE];
			
			System.arraycopy(decrypt, i * SEED_BLOCK_SIZE, sBuffer, 0, SEED_BLOCK_SIZE);
			SEED128.SeedDecrypt(sBuffer, pdwRoundKey, tBuffer);
			System.arraycopy(tBuffer, 0, decrypt, i * SEED_BLOCK_SIZE, tBuffer.length);
		}

		if (charset == null)
			return (new String(BlockPadding.getInstance().removePadding(decrypt, SEED_BLOCK_SIZE)));
		else
			return (new String(BlockPadding.getInstance().removePadding(decrypt, SEED_BLOCK_SIZE), charset));
	}
	
	public static void main(String[] args) 
	{
		try 
		{	
			byte[] key = new byte[32];
			for(int i=0; i<key.length; i++)
				key[i] = (byte)i; 
			String org = "한글AASDFASG";
			
			org = encrypt(org, key, null);
			System.out.println(org);
			
			org = decrypt(org, key, null);
			System.out.println(org);
		} catch (Exception e) {
			System.out.println("E:" + e.getMessage());
		}
	}
}
