/*
 * Starts the grid renderer and the MP3 player through their mains, then checks screen pixels read
 * with Robot and that a player thread is still running.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;

import javax.swing.JFrame;

import org.junit.Test;

public class TestMainsTest {
	@Test
	public void gridRenderMainShowsTheRobot() throws Exception {
		GridRender.main(new String[0]);
		Thread.sleep(1000);
		// Takes the first frame, which is the renderer's only when no other frame is open in this
		// JVM.
		JFrame frame = (JFrame) Frame.getFrames()[0];
		Point origin = frame.getContentPane().getLocationOnScreen();
		Robot robot = new Robot();
		assertEquals(new Color(32, 96, 224), robot.getPixelColor(origin.x + 5, origin.y + 5));
		// a later update shows too
		DrawingPanel panel = (DrawingPanel) frame.getContentPane().getComponent(0);
		// The block is drawn at the canvas origin, over the pixel checked above, and updateScreen
		// runs before the pixel is read again.
		panel.paintCanvas(GridRender.loadGfx("./gfx/x2/basicblock.png"), 0, 0);
		panel.updateScreen();
		Thread.sleep(500);
		assertEquals(new Color(192, 128, 64), robot.getPixelColor(origin.x + 5, origin.y + 5));
		frame.dispose();
	}

	@Test
	public void playmp3PlaysTheNamedFile() throws InterruptedException {
		playmp3.main(new String[] {"test.mp3"});
		Thread.sleep(500);
		DecodingAudioPlayer player = null;
		// main returns nothing, so the player is found by scanning every live thread for a
		// DecodingAudioPlayer.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof DecodingAudioPlayer) {
				player = (DecodingAudioPlayer) thread;
			}
		}
		assertTrue(player.isAlive());
		// Quitting and joining stops playback so it does not outlast the test.
		player.quitTrack();
		player.join(5000);
	}
}
