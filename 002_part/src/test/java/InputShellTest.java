/*
 * Opens the input window through its main and feeds it key presses directly: poleEvents tells
 * whether any are waiting, and getLastKey hands them out oldest first until the queue is empty.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class InputShellTest {
	@Test
	public void pressesComeOutInOrder() {
		InputShell.main(new String[0]);
		InputShell shell = null;
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof InputShell && frame.isShowing()) {
				shell = (InputShell) frame;
			}
		}
		// Nothing is waiting before the first press.
		assertFalse(shell.poleEvents());
		shell.keyPressed(new KeyEvent(shell, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_W, 'w'));
		shell.keyPressed(new KeyEvent(shell, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertTrue(shell.poleEvents());
		assertEquals(KeyEvent.VK_W, shell.getLastKey());
		assertEquals(KeyEvent.VK_A, shell.getLastKey());
		assertFalse(shell.poleEvents());
		shell.dispose();
	}
}
