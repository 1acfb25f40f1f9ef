import static org.junit.Assert.assertTrue;

import java.awt.Frame;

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

	static JFrame shownFrame() {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing()) {
				return (JFrame) frame;
			}
		}
		return null;
	}

	@Test
	public void renderWrapMainLoadsItsArtAndTheTestJoke() {
		// A missing image or data/testjoke would end the JVM here.
		RenderWrap.main(new String[0]);
		assertTrue(shownFrame() instanceof RenderWrap);
	}

	@Test
	public void bufferedPanelMainOpensAFrameHoldingTheCanvas() {
		BufferedPanel.main(new String[0]);
		assertTrue(shownFrame().getContentPane().getComponent(0) instanceof BufferedPanel);
	}
}
