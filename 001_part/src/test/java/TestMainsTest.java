/*
 * Runs two mains and inspects the frames they open; every frame is disposed after each test, so
 * the next finds only its own. The pixel test reads the screen with Robot, so it needs a visible
 * display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class TestMainsTest {
	@After
	public void close() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	/**
	 * Returns the first showing frame, or null when none is showing.
	 */
	static JFrame shownFrame() {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing()) {
				return (JFrame) frame;
			}
		}
		return null;
	}

	@Test
	public void renderWrapMainDrawsTheTestJokeAndAMessage() throws Exception {
		RenderWrap.main(new String[0]);
		// The sleep lets the frame appear and paint before pixels are read.
		Thread.sleep(1000);
		Point origin = shownFrame().getContentPane().getLocationOnScreen();
		Robot robot = new Robot();
		// the KNUM 3 block at cell (1,0), then the message at (0,100)
		assertEquals(new Color(192, 128, 64), robot.getPixelColor(origin.x + 80, origin.y + 2));
		assertEquals(new Color(240, 240, 240), robot.getPixelColor(origin.x + 5, origin.y + 105));
	}

	@Test
	public void bufferedPanelMainOpensAFrameHoldingTheCanvas() {
		BufferedPanel.main(new String[0]);
		assertTrue(shownFrame().getContentPane().getComponent(0) instanceof BufferedPanel);
	}
}
