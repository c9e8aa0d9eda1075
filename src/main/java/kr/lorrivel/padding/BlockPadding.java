package kr.lorrivel.padding;

public abstract class BlockPadding 
{
	public final static String ANSIX = "ANSIX923";
	public final static String ISO = "ISO10126";
	public final static String PKCS7 = "PKCS7";
	private static BlockPadding ins = null;
	
	/**
	 * 저장된 인스턴스가 없으면 새 ANSI 패딩을 반환
	 * @return - ANSI 패딩
	 */
	public static BlockPadding getInstance()
	{
		if (ins == null) return new AnsiX923Padding();
		return ins;
	}
	
	/**
	 * 싱글톤
	 * @return - ANSI 패딩, 그 외 타입은 null
	 */
	public static BlockPadding getInstance(String paddingType)
	{
		boolean isCreate = false;
		if (ins == null)
			isCreate = true;
		else if (!ins.getPaddingType().equals(paddingType)) 
			isCreate = true;
		
		if (isCreate)
		{
			if(paddingType.equals(ANSIX)) ins = new AnsiX923Padding();
			else if (paddingType.equals(ISO)) ins = null;
			else if (paddingType.equals(PKCS7)) ins = null;
			else ins = null;
		}
		
		return ins;
	}
	
	public abstract String getPaddingType();
	
	/**
	 * 마지막 패딩을 추가함.
	 * @param input
	 * @param blockSize
	 * @return
	 */
	public abstract byte[] addPadding(byte[] input, int blockSize);
	
	/**
	 * 마지막 패딩을 제거함.
	 * @param input
	 * @param blockSize
	 * @return
	 */
	public abstract byte[] removePadding(byte[] input, int blockSize);
}
