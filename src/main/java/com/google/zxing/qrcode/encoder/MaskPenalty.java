/*
 * Scores a ByteMatrix, read as array[y][x], against penalty rules and tells which cells a mask
 * pattern selects. penaltyScore totals only the run rule, rows plus columns; the block, finder and
 * balance scores are separate calls whose results a caller adds itself. The finder and balance
 * rules count cells equal to 1, and every call rescans the whole matrix.
 */
package com.google.zxing.qrcode.encoder;

/**
 * Penalty rules used to score QR code mask patterns.
 */
final class MaskPenalty {

	private MaskPenalty() {
	}

	private static final int PENALTY_RUN = 3;
	private static final int PENALTY_BLOCK = 3;
	private static final int PENALTY_FINDER = 40;
	private static final int PENALTY_BALANCE = 10;

	// Sum of the horizontal and vertical run penalties.
	static int penaltyScore(ByteMatrix matrix) {
		return runPenalty(matrix, true) + runPenalty(matrix, false);
	}

	// Penalizes runs of five or more same-colored cells in a row or column.
	private static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {

		// For rows, i walks the height and cells are array[i][j]; for columns the limits swap and
		// cells are read as array[j][i].
		int iLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();

		int jLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();

		byte[][] array = matrix.getArray();

		int penalty = 0;
		for (int i = 0; i < iLimit; i++) {
			int numSameBitCells = 0;
			// Starting at -1 makes the first cell of each line open a new run when cells hold 0 or
			// 1.
			byte prevBit = -1;

			for (int j = 0; j < jLimit; j++) {

				byte bit = isHorizontal ? array[i][j] : array[j][i];

				if (bit == prevBit) {
					numSameBitCells++;

				} else {
					// A run is scored only when it breaks: seven equal cells followed by a change
					// add 3 + (7 - 5) = 5.
					if (numSameBitCells >= 5) {
						penalty += PENALTY_RUN + (numSameBitCells - 5);
					}
					numSameBitCells = 1; // Include the cell itself.
					prevBit = bit;
				}
			}

			// Scores a run still open at the end of the line, which the else branch never reaches.
			if (numSameBitCells >= 5) {
				penalty += PENALTY_RUN + (numSameBitCells - 5);
			}
		}

		return penalty;
	}

	// True when the given mask pattern applies to the cell at (x, y).
	static boolean isMaskCellDark(int maskPattern, int x, int y) {

		switch (maskPattern) {
		case 0:
			return ((x + y) & 0x01) == 0;
		case 1:
			return (y & 0x01) == 0;
		case 2:
			return x % 3 == 0;
		case 3:
			return (x + y) % 3 == 0;
		case 4:
			// + binds tighter than &, so this reads ((y >>> 1) + x / 3) & 1; the cases below rely
			// on the same precedence.
			return ((y >>> 1) + x / 3 & 0x01) == 0;
		case 5:
			int temp = x * y;
			return (temp & 0x01) + temp % 3 == 0;
		case 6:
			temp = x * y;
			return ((temp & 0x01) + temp % 3 & 0x01) == 0;
		case 7:
			return ((x * y % 3 + (x + y & 0x01)) & 0x01) == 0;
		default:
			throw new IllegalArgumentException("Invalid mask pattern: "
					+ maskPattern);
		}
	}

	/**
	 * Indexes outside the array are skipped, so a range partly off the edge checks only the cells
	 * inside: at x = 2 the range x - 4 to x checks cells 0 and 1.
	 */
	private static boolean isRangeEmpty(byte[] array, int start, int end) {

		boolean res = true;
		for (int i = start; i < end; i++) {
			if (i >= 0 && i < array.length) {
				if (array[i] == 1) {
					res = false;
					break;
				}
			}
		}

		return res;
	}

	private static boolean isColumnRangeEmpty(byte[][] array, int col,
			int start, int end) {

		boolean res = true;
		for (int i = start; i < end; i++) {
			if (i >= 0 && i < array.length) {
				if (array[i][col] == 1) {
					res = false;
					break;
				}
			}
		}

		return res;

	}

	// Penalizes 2x2 blocks of the same color
	static int blockPenalty(ByteMatrix matrix) {

		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int penalty = 0;

		// Stops one short of each edge so x + 1 and y + 1 stay inside; overlapping squares count
		// separately, so a 3x3 one-color area holds four squares and scores 4 * 3 = 12.
		for (int y = 0; y < height - 1; y++) {
			for (int x = 0; x < width - 1; x++) {
				byte value = array[y][x];
				if (value == array[y][x + 1] && value == array[y + 1][x]
						&& value == array[y + 1][x + 1]) {
					penalty++;
				}
			}
		}
		return PENALTY_BLOCK * penalty;
	}

	// Penalizes finder-like 1:1:3:1:1 patterns with light space on one side
	static int finderPenalty(ByteMatrix matrix) {

		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int penalty = 0;

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				byte[] arrayY = array[y];
				if (x + 6 < width && arrayY[x] == 1 && arrayY[x + 1] == 0
						&& arrayY[x + 2] == 1 && arrayY[x + 3] == 1
						&& arrayY[x + 4] == 1 && arrayY[x + 5] == 0
						&& arrayY[x + 6] == 1
						&& (isRangeEmpty(arrayY, x - 4, x) || isRangeEmpty(
								arrayY, x + 7, x + 11))) {

					penalty++;
				}
				if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0
						&& array[y + 2][x] == 1 && array[y + 3][x] == 1
						&& array[y + 4][x] == 1 && array[y + 5][x] == 0
						&& array[y + 6][x] == 1
						&& (isColumnRangeEmpty(array, x, y - 4, y) || isColumnRangeEmpty(
								array, x, y + 7, y + 11))) {
					penalty++;

				}
			}
		}
		return PENALTY_FINDER * penalty;

	}

	// Penalizes deviation from an even dark/light ratio
	static int balancePenalty(ByteMatrix matrix) {
		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();

		int count = 0;
		for (int y = 0; y < height; y++) {
			byte[] arrayY = array[y];
			for (int x = 0; x < width; x++) {
				if (arrayY[x] == 1) {
					count++;
				}
			}
		}
		int divisor = matrix.getHeight() * matrix.getWidth();
		int percentDark = 2 * count - divisor;

		// Integer division truncates to whole steps: 100 cells with 60 equal to 1 give 2*60 - 100
		// = 20, then 10*20/100 = 2, times 10 = 20.
		percentDark = (10 * Math.abs(percentDark) / divisor) * 10;

		return percentDark;
	}

}
