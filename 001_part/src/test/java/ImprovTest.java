import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class ImprovTest {
	private Improv editor = new Improv();

	@After
	public void close() {
		editor.dispose();
	}

	private String save() throws IOException {
		File file = File.createTempFile("saved", ".joke");
		file.deleteOnExit();
		editor.writeOut(file);
		return Files.readString(file.toPath());
	}

	@Test
	public void openedJokeSavesBackUnchanged() throws IOException {
		String[] cells = {"NULL 0 ", "KNUM 5 ", "SEMP 0 ", "SNUM -3 "};
		String[] ops = {"NULL 0 ", "+NORM 7 ", "*NORM 12 ", "DIVD 2 ", "-NORM -1 "};
		StringBuilder text = new StringBuilder("gridwidth=\n10\ngridheight=\n10\ngrid:\n");
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				text.append(cells[(r + c) % 4]);
			}
			text.append("\n");
		}
		text.append("acrossOperations=\n");
		for (int i = 0; i < 10; i++) {
			text.append(ops[i % 5]);
		}
		text.append("\nverticalOperations=\n");
		for (int i = 0; i < 10; i++) {
			text.append(ops[(i + 2) % 5]);
		}
		text.append("\nBGMusic=\n./music/other.mp3\n");
		File file = File.createTempFile("every", ".joke");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);

		editor.readIn(file);
		assertEquals(text.toString(), save());

		editor.readIn(new File("./data/missing.joke"));
		assertEquals(text.toString(), save());

		// A smaller grid fills the top-left cells; the rest is set to null.
		editor.readIn(new File("./data/testjoke"));
		String[] lines = save().split("\n");
		assertEquals("NULL 0 KNUM 3 NULL 0 SEMP 0 " + "NULL 0 ".repeat(6), lines[5]);
		assertEquals("NULL 0 ".repeat(10), lines[14]);
		assertEquals("+NORM 8 " + "NULL 0 ".repeat(9), lines[16]);
		assertEquals("NULL 0 NULL 0 +NORM 12 " + "NULL 0 ".repeat(7), lines[18]);
		assertEquals("./music/8bp088-03-nullsleep-salvation_for_a_broken_heart.mp3", lines[20]);
	}

	@Test
	public void freshEditorSavesATenByTenJoke() throws IOException {
		File file = File.createTempFile("fresh", ".joke");
		file.deleteOnExit();
		editor.writeOut(file);
		JokeGrid joke = new JokeGrid(file.getPath());
		assertEquals(10, joke.getGridWidth());
		assertEquals(10, joke.getGridHeight());
	}
}
