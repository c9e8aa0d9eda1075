/*
 * Checks Seed128Cipher's Base64 string round trip under a 32-byte key. It then runs two known key,
 * plaintext and ciphertext vectors directly through SEED128's round-key, encrypt and decrypt
 * methods.
 */
package kr.lorrivel.seed;

import static org.junit.Assert.*;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class Seed128CipherTest 
{
	@Test
	public void encryptDecrypt() throws Exception
	{
		byte[] key = new byte[32];
		for (int i = 0; i < key.length; i++)
			key[i] = (byte) i;
		String enc = Seed128Cipher.encrypt("한글AASDFASG", key, "UTF-8");
		assertEquals("+cgiHv8k1r520idYPuA1PA==", enc);
		assertEquals("한글AASDFASG", Seed128Cipher.decrypt(enc, key, "UTF-8"));
	}
	
	@Test
	public void rfc4269Vectors()
	{
		assertVector("00000000000000000000000000000000", "000102030405060708090a0b0c0d0e0f", "5ebac6e0054e166819aff1cc6d346cdb");
		assertVector("000102030405060708090a0b0c0d0e0f", "00000000000000000000000000000000", "c11f22f20140505084483597e4370f43");
	}
	
	private static void assertVector(String key, String plain, String cipher)
	{
		int[] roundKey = new int[32];
		SEED128.SeedRoundKey(roundKey, Hex.decode(key));
		byte[] out = new byte[16];
		SEED128.SeedEncrypt(Hex.decode(plain), roundKey, out);
		assertEquals(cipher, Hex.toHexString(out));
		// Decrypts in place, using one array as both input and output.
		SEED128.SeedDecrypt(out, roundKey, out);
		assertEquals(plain, Hex.toHexString(out));
	}
}
