import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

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
				// (r + c) % 4 cycles all four cell kinds along each row, so row 1 starts KNUM 5,
				// SEMP 0, SNUM -3, NULL 0.
				text.append(cells[(r + c) % 4]);
			}
			text.append("\n");
		}
		text.append("acrossOperations=\n");
		for (int i = 0; i < 10; i++) {
			// Across operators cycle all five kinds from index 0; the vertical ones below start
			// two further on, at DIVD 2, so the two lines differ.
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
		// An exact match means the writer keeps every token's trailing space and the newline after
		// the music path.
		assertEquals(text.toString(), save());

		// Reading a path that does not exist leaves the joke read before in place, so this save
		// matches the first.
		editor.readIn(new File("./data/missing.joke"));
		assertEquals(text.toString(), save());

		// A smaller grid fills the top-left cells; the rest is set to null.
		editor.readIn(new File("./data/testjoke"));
		String[] lines = save().split("\n");
		assertEquals("NULL 0 KNUM 3 NULL 0 SEMP 0 " + "NULL 0 ".repeat(6), lines[5]);
		assertEquals("NULL 0 ".repeat(10), lines[14]);
		assertEquals("+NORM 8 " + "NULL 0 ".repeat(9), lines[16]);
		assertEquals("NULL 0 NULL 0 +NORM 12 " + "NULL 0 ".repeat(7), lines[18]);
		// The music path is replaced by the one in the newly read file.
		assertEquals("./music/8bp088-03-nullsleep-salvation_for_a_broken_heart.mp3", lines[20]);
	}

	@Test
	public void freshEditorSavesATenByTenJoke() throws IOException {
		File file = File.createTempFile("fresh", ".joke");
		file.deleteOnExit();
		editor.writeOut(file);
		// Reading the output back through JokeGrid checks that a fresh editor writes a parseable
		// 10 by 10 grid.
		JokeGrid joke = new JokeGrid(file.getPath());
		assertEquals(10, joke.getGridWidth());
		assertEquals(10, joke.getGridHeight());
	}

	// clicks the cell, picks the popup's item and answers its value dialog
	private void choose(Component cell, String item, String value) {
		// A click at (5,5) opens the cell's popup, which the selection manager then holds as the
		// first element of its path.
		cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		for (Component entry : popup.getComponents()) {
			// The answering thread starts before doClick, since the item's action may show its
			// dialog and wait for it before returning.
			if (((JMenuItem) entry).getText().equals(item)) {
				Dialogs.answer(value);
				((JMenuItem) entry).doClick();
			}
		}
	}

	@Test(timeout = 60000)
	public void popupsAndMusicChooserSetWhatIsSaved() throws IOException {
		BorderLayout layout = (BorderLayout) editor.getContentPane().getLayout();
		Container grid = (Container) layout.getLayoutComponent(BorderLayout.CENTER);
		choose(grid.getComponent(0), "set regular", "3");
		choose(grid.getComponent(1), "set static val", "4");
		// a non-integer answer leaves the cell or the operator as it was
		choose(grid.getComponent(1), "set regular", "four");
		choose(((Container) layout.getLayoutComponent(BorderLayout.EAST)).getComponent(0), "set divide down", "2");
		choose(((Container) layout.getLayoutComponent(BorderLayout.EAST)).getComponent(0), "set add normal", "two");
		choose(((Container) layout.getLayoutComponent(BorderLayout.SOUTH)).getComponent(0), "set subtract normal", "1");
		File music = new File("./music/8bp077-03-nullsleep-on_target.mp3").getAbsoluteFile();
		Dialogs.answer(music);
		((JButton) ((Container) layout.getLayoutComponent(BorderLayout.WEST)).getComponent(2)).doClick();

		String[] lines = save().split("\n");
		assertTrue(lines[5].startsWith("KNUM 3 SNUM 4 "));
		assertTrue(lines[16].startsWith("DIVD 2 "));
		assertTrue(lines[18].startsWith("-NORM 1 "));
		assertEquals(music.getPath(), lines[20]);
	}
}
