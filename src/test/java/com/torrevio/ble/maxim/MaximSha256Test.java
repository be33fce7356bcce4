/*
 * Compares MaximSha256.ComputeSHA256 on int arrays against the JDK's SHA-256 of the same bytes.
 */
package com.torrevio.ble.maxim;

import static org.junit.Assert.assertArrayEquals;

import java.security.MessageDigest;

import org.junit.Test;

public class MaximSha256Test
{
	private static void assertStandardSha256(int length) throws Exception
	{
		byte[] message = new byte[length];
		int[] in = new int[length];
		for (int i = 0; i < length; i++)
		{
			message[i] = (byte) (i * 37 + 11);
			// The byte widens with sign extension, so values from 0x80 up arrive as negative ints,
			// and the digest must still match.
			in[i] = message[i];
		}
		int[] out = new int[32];
		new MaximSha256().ComputeSHA256(in, length, 0, 0, out);
		byte[] digest = new byte[32];
		for (int i = 0; i < 32; i++)
		{
			digest[i] = (byte) out[i];
		}
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(message), digest);
	}

	@Test
	public void oneBlockMessageGivesStandardSha256() throws Exception
	{
		assertStandardSha256(3);
	}

	@Test
	public void twoBlockMessageGivesStandardSha256() throws Exception
	{
		// 119 bytes plus the 0x80 pad byte and the 8-byte length make exactly 128, two 64-byte
		// blocks; the 3-byte message fits in one.
		assertStandardSha256(119);
	}
}
