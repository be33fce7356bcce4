/*
 * Stand-in for Maxim's SHA-256 JNI library (com.maxim.sha256, not served by any registry): the same
 * static call, computed by the project's own port com.torrevio.ble.maxim.MaximSha256.
 */
package com.maxim.sha256;

import com.torrevio.ble.maxim.MaximSha256;

public class SHA256NativeTools
{
	/**
	 * Hashes the first length bytes of message into the 32 bytes of digest; initFlag 1 skips the
	 * last block's feed-forward addition, writeFlag 1 reverses the output (see MaximSha256).
	 */
	public static boolean ComputeSHA256(byte[] message, int length, int initFlag, int writeFlag, byte[] digest)
	{
		int[] in = new int[length];
		for (int i = 0; i < length; i++)
		{
			in[i] = message[i];
		}
		int[] out = new int[32];
		boolean ok = new MaximSha256().ComputeSHA256(in, length, initFlag, writeFlag, out);
		for (int i = 0; i < 32; i++)
		{
			digest[i] = (byte) out[i];
		}
		return ok;
	}
}
