package kr.lorrivel.base64;

/**
 * Base64 인코딩/디코딩 (java.util.Base64 사용)
 */
public class Base64 
{
	/**
	 * @param input - 인코딩 대상
	 * @return - eg2g24gf42fa==
	 */
	public static String toString(byte[] input)
	{
		return java.util.Base64.getEncoder().encodeToString(input);
	}
	
	/**
	 * @param input - 디코딩 대상 - eg2g24gf42fa==
	 * @return - 디코딩된 바이트
	 */
	public static byte[] toByte(String input)
	{
		return java.util.Base64.getDecoder().decode(input);
	}
}
