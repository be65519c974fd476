package com.google.zxing.qrcode.encoder;

/**
 * Holds two byte arrays side by side.
 */
final class BytePair {

	private final byte[] first;
	private final byte[] second;

	/**
	 * Both array references are stored as given, so callers share them.
	 */
	BytePair(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}

	public byte[] getFirst() {
		return first;
	}

	public byte[] getSecond() {
		return second;
	}

}
