/*
 * Computes a SHA-256-style digest of a message held as an int array with one byte per entry, and
 * returns 32 byte values in another int array. ComputeSHA256 resets H32, splits and pads the
 * message into 64-byte blocks in workbuffer, and passes each block to sha256_hashblock. That
 * method unpacks the block into W32 and runs 64 rounds using sha_getW and the bit-mixing helpers.
 * Words sit in longs that are not masked after additions, which works because the rotations, byte
 * casts and bitwise mixes depend only on the low 32 bits. H32, W32 and workbuffer are instance
 * state, so calls on one instance must not overlap.
 */
package com.torrevio.ble.maxim;

public class MaximSha256
{
	private final int SHA_256_INITIAL_LENGTH = 8;

	/**
	 * Starting hash words, copied into H32 at the start of every ComputeSHA256 call; negative
	 * entries are 32-bit words with the top bit set, sign-extended into the long.
	 */
	private final long[] SHA_256_Initial = { 1779033703L, -1150833019L,
			1013904242L, -1521486534L, 1359893119L, -1694144372L, 528734635L,
			1541459225L };

	/**
	 * One round constant per round, indexed by the round counter 0..63; sign extension leaves the
	 * low 32 bits intact.
	 */
	private final long[] SHA_CONSTANTS = { 1116352408L, 1899447441L,
			-1245643825L, -373957723L, 961987163L, 1508970993L, -1841331548L,
			-1424204075L, -670586216L, 310598401L, 607225278L, 1426881987L,
			1925078388L, -2132889090L, -1680079193L, -1046744716L, -459576895L,
			-272742522L, 264347078L, 604807628L, 770255983L, 1249150122L,
			1555081692L, 1996064986L, -1740746414L, -1473132947L, -1341970488L,
			-1084653625L, -958395405L, -710438585L, 113926993L, 338241895L,
			666307205L, 773529912L, 1294757372L, 1396182291L, 1695183700L,
			1986661051L, -2117940946L, -1838011259L, -1564481375L, -1474664885L,
			-1035236496L, -949202525L, -778901479L, -694614492L, -200395387L,
			275423344L, 430227734L, 506948616L, 659060556L, 883997877L,
			958139571L, 1322822218L, 1537002063L, 1747873779L, 1955562222L,
			2024104815L, -2067236844L, -1933114872L, -1866530822L, -1538233109L,
			-1090935817L, -965641998L, -903397682L, -779700025L, -354779690L,
			-176337025L, 116418474L, 174292421L, 289380356L, 460393269L,
			685471733L, 852142971L, 1017036298L, 1126000580L, 1288033470L,
			1501505948L, 1607167915L, 1816402316L };

	/**
	 * Holds the current block at indices 0..63, one byte per entry; padding and length bytes are
	 * written here as signed values.
	 */
	private final int[] workbuffer = new int[128];
	/**
	 * Sixteen-slot ring: slots 0..15 first hold the unpacked block, then sha_getW overwrites slot
	 * t & 15 with word t.
	 */
	private final long[] W32 = new long[16];

	/**
	 * Running hash words, carried from block to block and turned into the output by
	 * sha_writeResult.
	 */
	private final long[] H32 = new long[8];

	private long sha256WorkA;
	private long sha256WorkB;
	private long sha256WorkC;
	private long sha256WorkD;
	private long sha256WorkE;
	private long sha256WorkF;
	private long sha256WorkG;
	private long sha256WorkH;

	int reverse_endian = 1;
	int sha_debug = 0;
	private final int[] ROM_NO = new int[8];

	public MaximSha256()
	{
	}

	/**
	 * resultBuf needs at least 32 entries, and only the low 8 bits of each message entry are used.
	 * initFlag 1 makes the last block skip the feed-forward addition, so the result then differs
	 * from a standard SHA-256 digest; writeFlag 1 reverses the 32 output bytes. Always returns
	 * true.
	 */
	public boolean ComputeSHA256(int[] message, int lenMessage, int initFlag,
			int writeFlag, int[] resultBuf)
	{
		int i;
		long datalength;
		boolean paddingOneAdded = false;
		int u8 = 0;
		int offset = 0;

		// Blocks for the message plus one 0x80 byte and an 8-byte length, rounded up: 55 bytes
		// gives 64 and one block, 56 gives 65 and two blocks.
		int numberTotalLoops = (lenMessage + 1 + 8) / 64;

		if ((lenMessage + 1 + 8) % 64 != 0)
		{
			numberTotalLoops++;
		}

		sha_copy32(SHA_256_Initial, H32, SHA_256_INITIAL_LENGTH);

		// Bit length is taken here because the loop below counts lenMessage down.
		datalength = lenMessage * 8;

		for (i = 0; i < numberTotalLoops; i++)
		{
			if (lenMessage > 64)
			{
				memcpy(workbuffer, message, offset, 64);
				offset += 64;
				lenMessage -= 64;
			}
			else if (lenMessage == 64)
			{
				// An exact 64 leaves no room for padding in this block, so the 0x80 byte and the
				// length go into an extra block: 64 gives 73 and two blocks.
				memcpy(workbuffer, message, offset, lenMessage);
				offset += 64;
				lenMessage = 0;
			}

			else // Need to pad
			{
				// Remaining bytes (possibly none) go first, then 0x80 and zeros fill up to 64; for
				// 60 bytes the 0x80 lands at index 60, and the next block is zeros plus the
				// length.
				memcpy(workbuffer, message, offset, lenMessage); /* Padding goes here */
				u8 = lenMessage;
				if (!paddingOneAdded)
				{
					/* Only add the one once (0x80 as a signed byte) */
					workbuffer[u8] = -128;
					u8++;
					lenMessage++;
				}

				while (lenMessage < 64)
				{
					workbuffer[u8] = 0;
					lenMessage++;
					u8++;
				}

				// Nothing is left, so any later block copies zero bytes and is pure padding.
				lenMessage = 0;
				paddingOneAdded = true;
			}

			boolean lastBlock = i == (numberTotalLoops - 1);
			if (lastBlock)
			{
				/* Length data is sent as a 64-bit big-endian */
				u8 = 63;
				// Writes index 63 down to 56, lowest byte first; for a 3-byte message datalength
				// is 24 and only index 63 is non-zero.
				for (int b = 0; b < 8; b++)
				{
					workbuffer[u8] = (byte) datalength;
					u8--;
					datalength >>= 8;
				}
			}

			// Earlier blocks always add into H32; only the last can take the initFlag variant.
			sha256_hashblock(workbuffer, lastBlock && (initFlag == 1));
		}

		sha_writeResult((writeFlag == 1), resultBuf);

		return true;
	}

	private void sha_copy32(long[] g, long[] h2, int length)
	{
		int i;
		for (i = 0; i < length; i++)
		{
			h2[i] = g[i];
		}
	}

	/**
	 * Runs 64 rounds on one block; with wrintResult false the working variables are added into H32
	 * as usual chaining, with true they replace it.
	 */
	void sha256_hashblock(int[] workbuffer32, boolean wrintResult)
	{

		int t1 = 0;
		// Must come before the rounds, since sha_getW reads the W32 slots this fills.
		sha_prepareSchedule(workbuffer32);

		sha256WorkA = H32[0];
		sha256WorkB = H32[1];
		sha256WorkC = H32[2];
		sha256WorkD = H32[3];
		sha256WorkE = H32[4];
		sha256WorkF = H32[5];
		sha256WorkG = H32[6];
		sha256WorkH = H32[7];
		t1 = 0;

		for (int counter = 0; counter < 64; counter++)
		{
			// The counter must rise by one each round, because sha_getW rewrites W32 in place.
			long T1 = sha256WorkH + sha_bigsigma256_1(sha256WorkE)
					+ sha_ch(sha256WorkE, sha256WorkF, sha256WorkG)
					+ SHA_CONSTANTS[counter] + sha_getW(counter);
			long T2 = sha_bigsigma256_0(sha256WorkA)
					+ sha_maj(sha256WorkA, sha256WorkB, sha256WorkC);
			sha256WorkH = sha256WorkG;
			sha256WorkG = sha256WorkF;
			sha256WorkF = sha256WorkE;
			sha256WorkE = sha256WorkD + T1;
			sha256WorkD = sha256WorkC;
			sha256WorkC = sha256WorkB;
			sha256WorkB = sha256WorkA;
			sha256WorkA = T1 + T2;
			t1++;

			if (t1 == 20)
			{
				t1 = 0;
			}

		}
		if (wrintResult == false)
		{
			H32[0] += sha256WorkA;
			H32[1] += sha256WorkB;
			H32[2] += sha256WorkC;
			H32[3] += sha256WorkD;
			H32[4] += sha256WorkE;
			H32[5] += sha256WorkF;
			H32[6] += sha256WorkG;
			H32[7] += sha256WorkH;

		}
		else
		{

			H32[0] = sha256WorkA;
			H32[1] = sha256WorkB;
			H32[2] = sha256WorkC;
			H32[3] = sha256WorkD;
			H32[4] = sha256WorkE;
			H32[5] = sha256WorkF;
			H32[6] = sha256WorkG;
			H32[7] = sha256WorkH;
		}
	}

	/* assumes big-endian */
	void sha_prepareSchedule(int[] block)
	{

		int di = 0;

		// Packs each 4 bytes into one word, first byte highest; & 0xff turns signed entries back
		// into 0..255, so {0x61, 0x62, 0x63, -128} becomes 0x61626380.
		for (int i=0; i<16 ; i++){
				long H64 = 0;
			for (int b = 0; b < 4; b++)
			{
				H64 = ((H64 << 8) | (block[di++] & 0xff));
			}
			W32[i] = H64;
		}

	}




	/**
	 * With reverse true, swapping i and 31 - i for i below 16 reverses all 32 bytes exactly once.
	 */
	void sha_writeResult(boolean reverse, int[] output)
	{
		int i;
		sha_copyWordsToBytes32(H32, output, 8);
		if (reverse == true)
		{
			for (i = 0; i < 16; i++)
			{
				int tmp = output[i];
				output[i] = output[31 - i];
				output[31 - i] = tmp;
			}
		}
	}

	/**
	 * Writes each word as 4 bytes, highest first, from index 0; the (byte) casts keep the low 8
	 * bits as signed values -128..127.
	 */
	void sha_copyWordsToBytes32(long[] in, int[] out, int length)
	{
		int i;
		int inI = 0;
		int outI = 0;
		for (i = 0; i < length; i++)
		{
			long tmp = in[inI++];
			out[outI++] = (byte) (tmp >> 24);
			out[outI++] = (byte) (tmp >> 16);
			out[outI++] = (byte) (tmp >> 8);
			out[outI++] = (byte) (tmp);
		}
	}

	/**
	 * From t = 16 on, slot t & 15 still holds word t - 16, so it is read in the sum and then
	 * overwritten: t = 16 reads slots 14, 9, 1 and 0 and writes slot 0. The returned value is
	 * unmasked, and only its low 32 bits count.
	 */
	long sha_getW(int t)
	{
		long Wi;

		if (t < 16)
		{
			Wi = W32[t];
		}
		else
		{
			Wi = (sha_littlesigma256_1(W32[(t - 2) & 0x0f]))
					+ (W32[(t - 7) & 0x0f])
					+ (sha_littlesigma256_0(W32[(t - 15) & 0x0f]))
					+ (W32[(t - 16) & 0x0f]);
			W32[t & 0x0F] = Wi & 0xFFFFFFFFL;

		}
		return Wi;
	}

	long sha_bigsigma256_1(long value)
	{
		long x1 = sha_rotr_32(value, 6);
		long x2 = sha_rotr_32(value, 11);
		long x3 = sha_rotr_32(value, 25);
		return x1 ^ x2 ^ x3;
	}

	long sha_bigsigma256_0(long value)
	{
		long x1 = sha_rotr_32(value, 2);
		long x2 = sha_rotr_32(value, 13);
		long x3 = sha_rotr_32(value, 22);
		return x1 ^ x2 ^ x3;
	}

	long sha_littlesigma256_0(long value)
	{
		long x1 = sha_rotr_32(value, 7);
		long x2 = sha_rotr_32(value, 18);
		long x3 = sha_shr_32(value, 3);
		return x1 ^ x2 ^ x3;
	}

	long sha_littlesigma256_1(long value)
	{
		long x1 = sha_rotr_32(value, 17);
		long x2 = sha_rotr_32(value, 19);
		long x3 = sha_shr_32(value, 10);
		return x1 ^ x2 ^ x3;
	}

	private void memcpy(int[] a, int[] b, int offset, int len)
	{

		// Destination comes first, unlike System.arraycopy; copying always starts at index 0 of a.
		System.arraycopy(b, offset, a, 0, len);
	}

	/**
	 * Each bit comes from y where x has a 1, and from z where x has a 0.
	 */
	long sha_ch(long x, long y, long z)
	{
		return (((x) & (y)) ^ ((~(x)) & (z)));
	}

	/**
	 * Each bit takes the value held by at least two of the three inputs.
	 */
	long sha_maj(long x, long y, long z)
	{
		return (((x) & (y)) ^ ((x) & (z)) ^ ((y) & (z)));
	}

	long sha_rotr_32(long bits, int shift)
	{
		// Masking first stops bits above 32 from rotating in; rotr(1, 6) gives 1 << 26 =
		// 0x04000000.
		bits &= 0xFFFFFFFFL;
		return ((bits << (32 - (shift))) | (bits >> (shift)))
				& 0xFFFFFFFFL;
	}

	long sha_shr_32(long bits, int shift)
	{
		// Masks before shifting so bits above 32 do not move down into the word.
		bits &= 0xFFFFFFFFL;
		return bits >> shift;
	}

}
