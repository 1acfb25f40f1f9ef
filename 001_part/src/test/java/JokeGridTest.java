/*
 * Builds small jokes from temporary files and walks the robot, checking block positions, solved
 * state and move count. Cells are listed row by row; the across list has one operator per row and
 * the vertical list one per column.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class JokeGridTest {
	/**
	 * Labels and values are separated only by spaces here, which the reader takes as well as the
	 * editor's newlines.
	 */
	static JokeGrid joke(int width, int height, String cells, String across, String down) throws IOException {
		File file = File.createTempFile("grid", ".joke");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "gridwidth= " + width + " gridheight= " + height + " grid: " + cells
				+ " acrossOperations= " + across + " verticalOperations= " + down + " BGMusic= ./test.mp3");
		return new JokeGrid(file.getPath());
	}

	private static int value(JokeGrid joke, int x, int y) {
		return ((ConstValBlock) joke.getBlock(x, y)).getValue();
	}

	private static void assertRobotAt(JokeGrid joke, int x, int y) {
		assertEquals(x, joke.getRobxLoc());
		assertEquals(y, joke.getRobyLoc());
	}

	@Test
	public void robotPushesOnlyIntoFreeCellsAndEveryMoveCounts() throws IOException {
		// . 1 . .
		// 5 # 4 .
		// # . 3 .
		JokeGrid joke = joke(4, 3, "NULL 0 KNUM 1 NULL 0 NULL 0 KNUM 5 SEMP 0 KNUM 4 NULL 0 SEMP 0 NULL 0 KNUM 3 NULL 0",
				"NULL 0 +NORM 9 NULL 0", "NULL 0 NULL 0 +NORM 8 NULL 0");
		assertFalse(joke.jokeSolved());

		// A dy of -1 moves toward the next row (higher y), as the blocks at (0,1) and (2,1) show.
		joke.moveRob(0, -1); // 5 against a wall
		assertRobotAt(joke, 0, 0);
		assertEquals(5, value(joke, 0, 1));

		// Column 2 then holds 1, 4 and 3, summing to 8, while row 1's 5 and 4 make its +NORM 9;
		// NULL-operator lines pass.
		joke.moveRob(1, 0); // pushes 1 into column 2, which then totals 8
		assertRobotAt(joke, 1, 0);
		assertEquals(1, value(joke, 2, 0));
		assertTrue(joke.rowSolved(0));
		assertTrue(joke.jokeSolved());

		joke.moveRob(0, -1); // a static block is not pushed
		assertRobotAt(joke, 1, 0);

		joke.moveRob(1, 0);
		joke.moveRob(1, 0); // 1 against the edge
		assertRobotAt(joke, 2, 0);
		assertEquals(1, value(joke, 3, 0));
		// Column 2 now sums 4 + 3 = 7, short of 8.
		assertFalse(joke.jokeSolved());

		joke.moveRob(0, -1); // 4 against 3
		assertRobotAt(joke, 2, 0);
		assertEquals(4, value(joke, 2, 1));
		assertEquals(3, value(joke, 2, 2));
		// Only two of the six calls moved the robot, so blocked moves count as well.
		assertEquals(6, joke.getNumMoves());
	}

	@Test
	public void staticValueBlockCountsAndCannotBePushed() throws IOException {
		JokeGrid joke = joke(3, 1, "NULL 0 SNUM 4 KNUM 2", "+NORM 6", "NULL 0 +NORM 4 NULL 0");
		// Row 0 sums 4 + 2 = 6 and column 1 holds 4, so the static block counts in both totals.
		assertTrue(joke.jokeSolved());
		joke.moveRob(1, 0);
		assertRobotAt(joke, 0, 0);
		assertEquals(4, value(joke, 1, 0));
		assertNull(joke.getBlock(0, 0));
	}
}
