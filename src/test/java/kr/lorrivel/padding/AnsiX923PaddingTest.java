/*
 * Checks ANSI X9.23 padding through the BlockPadding factory. A 3-byte input gets 13 pad bytes, a
 * full block gets a whole extra block, a last byte above the block size comes back unchanged, and
 * the ISO type yields null.
 */
package kr.lorrivel.padding;

import static org.junit.Assert.*;

import org.junit.Test;

public class AnsiX923PaddingTest 
{
	@Test
	public void paddingRules()
	{
		BlockPadding padding = BlockPadding.getInstance(BlockPadding.ANSIX);
		byte[] padded = padding.addPadding(new byte[] { 1, 2, 3 }, 16);
		assertArrayEquals(new byte[] { 1, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 13 }, padded);
		assertArrayEquals(new byte[] { 1, 2, 3 }, padding.removePadding(padded, 16));
		
		byte[] block = new byte[16];
		block[15] = 1;
		byte[] blockPadded = padding.addPadding(block, 16);
		assertEquals(32, blockPadded.length);
		assertEquals(16, blockPadded[31]);
		assertArrayEquals(block, padding.removePadding(blockPadded, 16));
		
		byte[] wrongLast = { 1, 2, 3, 17 };
		assertSame(wrongLast, padding.removePadding(wrongLast, 16));
		
		assertNull(BlockPadding.getInstance(BlockPadding.ISO));
	}
}
