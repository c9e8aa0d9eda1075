/*
 * Implements the SEED block cipher in plain Java. Hex tables are parsed once at class load and
 * feed the G function. SeedRoundKey expands the first 16 key bytes into 32 round words.
 * SeedEncrypt and SeedDecrypt run one 16-round Feistel routine over those words in opposite order.
 * The only shared state is the read-only tables, so the caller owns the round-key array and must
 * fill it with SeedRoundKey before either block call.
 */
package kr.lorrivel.seed;

/**
 * SEED 128비트 블록 암호 (KISA, RFC 4269)
 */
public class SEED128 
{
	/** S-box S1, S2 (16진수) */
	private final static String S1 = "a985d6d3541dac255d43181e51fcca632844209de0e2c817a58f037bbb13d2ee708c3fa832ddf674ec950b575c5bbd01241c739810ccf2d92ce772839bd186c9"
			+ "6050a3eb0db69e4fb75ac678a612afd561c3b441527d8d081f9900190453f7e1fd762f27b08b0eaba26e934d697c090abfeff3c58714fe64de2e4b1a06216b66"
			+ "02f5928a0cb37ed07a4796e52680addfa13037ae36152238f4a7454c81e9849735cbce3c7111c78975fbdaf8945982c4ff493967c0cfd7b80f8e4223916cdba4"
			+ "34f148c26f3d2d40be3ebcc1aaba4e553bdc687f9cd84a5677a0ed46b52b65fae3b9b19f5ef9e6b231ea6d5fe4f0cd88163a58d462290733e81b0579906a2a9a";
	private final static String S2 = "38e82da6cfdeb3b8af6055c7446f6b5bc36233b529a0e2a7d39111061cbc364bef886ca817c416f4c245e1d63f3d8e98284ef63ea5f90ddfd82b667a272ff172"
			+ "42d441c07367ac8bf7ad801fca2caa34d20beee95d9418f857ae08c513cd86b9ff7dc131f58a6ab1d120d7022204687107db9d9961bee659dd5190dc9aa3abd0"
			+ "810f471ae3ec8dbf967b5ca2a163234dc89e9c3a0c2eba6e9f5af292f34978cc15fb70757f351003646dc674d5b4ea097619fe4012e0bd05fa01f02a5ea95643"
			+ "8514899bb0e5487997fc1e82218c1b5f7754b21d254f0046ed5852eb7edac9fd3095653cb6e4bb7c0e5039263284699337e724a4cb530a87d94c838fce3b4ab7";
	private final static int[][] SBOX = new int[2][256];
	
	static
	{
		for (int i = 0; i < 256; i++)
		{
			// Each pair of hex characters becomes one entry, so each 512-character string yields
			// 256 values from 0 to 255.
			SBOX[0][i] = Integer.parseInt(S1.substring(i * 2, i * 2 + 2), 16);
			SBOX[1][i] = Integer.parseInt(S2.substring(i * 2, i * 2 + 2), 16);
		}
	}
	
	/**
	 * G 함수: 바이트 X0(S1), X1(S2), X2(S1), X3(S2)을 마스크 m0~m3로 섞음
	 */
	private static int G(int x)
	{
		int z = 0;
		for (int i = 0; i < 4; i++)
			z ^= (SBOX[i & 1][(x >>> (i * 8)) & 0xff] * 0x01010101) & Integer.rotateRight(0x3fcff3fc, i * 8);
		return z;
	}
	
	private static int getInt(byte[] b, int offset)
	{
		return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16) | ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff);
	}
	
	/**
	 * 라운드 키 생성 (키의 앞 16바이트 사용)
	 * @param pdwRoundKey - 32개 라운드 키
	 * @param key - 암호화 키
	 */
	public static void SeedRoundKey(int[] pdwRoundKey, byte[] key)
	{
		// Packs key bytes 0-7 and 8-15 as big-endian 64-bit halves. The & 0xffffffffL stops sign
		// extension of the low word from overwriting the high word.
		long ab = ((long) getInt(key, 0) << 32) | (getInt(key, 4) & 0xffffffffL);
		long cd = ((long) getInt(key, 8) << 32) | (getInt(key, 12) & 0xffffffffL);
		int kc = 0x9e3779b9;
		
		for (int i = 0; i < 16; i++)
		{
			pdwRoundKey[i * 2] = G((int) (ab >>> 32) + (int) (cd >>> 32) - kc);
			pdwRoundKey[i * 2 + 1] = G((int) ab - (int) cd + kc);
			// Even rounds rotate the first half right by 8 bits and odd rounds rotate the second
			// half left, so the two halves change in turn.
			if (i % 2 == 0)
				ab = Long.rotateRight(ab, 8);
			else
				cd = Long.rotateLeft(cd, 8);
			kc = Integer.rotateLeft(kc, 1);
		}
	}
	
	/**
	 * 16바이트 블록 암호화
	 */
	public static void SeedEncrypt(byte[] in, int[] pdwRoundKey, byte[] out)
	{
		crypt(in, pdwRoundKey, out, 0, 1);
	}
	
	/**
	 * 16바이트 블록 복호화
	 */
	public static void SeedDecrypt(byte[] in, int[] pdwRoundKey, byte[] out)
	{
		// Starts at round 15 and steps down, so decryption uses the same round keys in reverse.
		crypt(in, pdwRoundKey, out, 15, -1);
	}
	
	/**
	 * 16 라운드 Feistel 구조 (라운드 키를 round부터 step 방향으로 사용)
	 */
	private static void crypt(byte[] in, int[] pdwRoundKey, byte[] out, int round, int step)
	{
		// The whole block is read before any output is written, so in and out may be the same
		// array.
		int[] w = { getInt(in, 0), getInt(in, 4), getInt(in, 8), getInt(in, 12) };
		
		for (int i = 0; i < 16; i++, round += step)
		{
			int c = w[2] ^ pdwRoundKey[round * 2];
			int d = G(w[3] ^ pdwRoundKey[round * 2 + 1] ^ c);
			c = G(c + d);
			d = G(d + c);
			c += d;
			int l0 = w[0] ^ c, l1 = w[1] ^ d;
			// The last round skips the half swap, which lets the same routine decrypt with the
			// keys reversed.
			if (i < 15)
			{
				w[0] = w[2]; w[1] = w[3]; w[2] = l0; w[3] = l1;
			}
			else
			{
				w[0] = l0; w[1] = l1;
			}
		}
		
		for (int i = 0; i < 16; i++)
			out[i] = (byte) (w[i / 4] >>> (24 - (i % 4) * 8));
	}
}
