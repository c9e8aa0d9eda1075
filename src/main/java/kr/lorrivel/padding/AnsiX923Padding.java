package kr.lorrivel.padding;

import java.util.Arrays;

/**
 * ANSI X9.23 패딩 (0으로 채우고 마지막 바이트에 패딩 길이)
 */
public class AnsiX923Padding extends BlockPadding 
{
	public String getPaddingType()
	{
		return ANSIX;
	}
	
	/**
	 * 1 ~ blockSize 바이트를 붙여 블록 크기의 배수로 만듦.
	 */
	public byte[] addPadding(byte[] input, int blockSize)
	{
		int padCount = blockSize - input.length % blockSize;
		byte[] output = Arrays.copyOf(input, input.length + padCount);
		output[output.length - 1] = (byte) padCount;
		return output;
	}
	
	/**
	 * 마지막 바이트만큼 제거함. 그 값이 1 ~ blockSize가 아니면 입력을 그대로 반환.
	 */
	public byte[] removePadding(byte[] input, int blockSize)
	{
		int padCount = input.length == 0 ? 0 : input[input.length - 1] & 0xff;
		if (padCount < 1 || padCount > blockSize || padCount > input.length)
			return input;
		return Arrays.copyOf(input, input.length - padCount);
	}
}
