/*
 * Tests AriaCipher's string round trip with a fixed 32-byte key and its refusal of a 10-byte key.
 * It also checks that ARIA.main prints all three expected self-test ciphertexts.
 */
package kr.lorrivel.aria;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.InvalidKeyException;

import org.junit.Test;

public class AriaCipherTest 
{
	@Test
	public void encryptDecrypt() throws Exception
	{
		byte[] key = new byte[32];
		for (int i = 0; i < key.length; i++)
			key[i] = (byte) i;
		String enc = AriaCipher.encrypt("AS12대한민국", key, "UTF-8");
		assertEquals("n6uUIeTtlwsTJq4m9NwdACyuqyAjq+U57jvPpkgzPQM=", enc);
		assertEquals("AS12대한민국", AriaCipher.decrypt(enc, key, "UTF-8"));
	}
	
	@Test(expected = InvalidKeyException.class)
	public void tenByteKeyIsRefused() throws Exception
	{
		AriaCipher.encrypt("AS12", new byte[10], "UTF-8");
	}
	
	@Test
	public void selfTestPrintsRfcCiphertexts() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Redirects standard output into a buffer so the printed lines can be checked; finally
		// restores the real stream even if main throws.
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try
		{
			ARIA.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		String printed = captured.toString("UTF-8");
		assertTrue(printed.contains("d718fbd6ab644c739da95f3be6451778"));
		assertTrue(printed.contains("26449c1805dbe7aa25a468ce263a9e79"));
		assertTrue(printed.contains("f92bd7c79fb72e2f2b8f80c1972d24fc"));
	}
}
