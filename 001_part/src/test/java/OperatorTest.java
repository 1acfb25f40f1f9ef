/*
 * Checks the line operators by clearing, then feeding values one at a time; each first call with
 * other values shows that clearTotal drops what was left.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OperatorTest {
	private static int total(OperatorResult op, int... values) {
		op.clearTotal();
		for (int v : values) {
			op.addValue(v);
		}
		return op.getTotal();
	}

	@Test
	public void normalOperatorsTotalTheirLineAfterAClear() {
		AddNormal add = new AddNormal();
		total(add, 50);
		assertEquals(9, total(add, 2, 3, 4));
		SubtractNormal subtract = new SubtractNormal();
		total(subtract, 50);
		// 10 - 4 - 3 = 3.
		assertEquals(3, total(subtract, 10, 4, 3));
		MultiplyNormal multiply = new MultiplyNormal();
		total(multiply, 0);
		assertEquals(24, total(multiply, 2, 3, 4));
		// With no values the product is 1.
		assertEquals(1, total(multiply));
	}

	@Test
	public void divideDownDividesLeftToRightAndBreaksOnALaterZero() {
		DivideDown divide = new DivideDown(3);
		// 100 / 5 = 20, then 20 / 3 = 6 by integer division.
		assertEquals(6, total(divide, 100, 5, 3));
		assertFalse(divide.isBroken());
		// A zero first value gives 0 without breaking; only a zero divisor breaks it.
		assertEquals(0, total(divide, 0, 5));
		assertFalse(divide.isBroken());
		assertEquals(0, total(divide, 8, 0));
		assertTrue(divide.isBroken());
	}

	@Test
	public void divideUpDividesFromTheLastBackAndBreaksOnALaterZero() {
		DivideUp divide = new DivideUp(3);
		assertEquals(6, total(divide, 100, 5, 3));
		assertEquals(0, total(divide, 0, 5));
		assertFalse(divide.isBroken());
		assertEquals(0, total(divide, 8, 2, 0));
		assertTrue(divide.isBroken());
	}
}
