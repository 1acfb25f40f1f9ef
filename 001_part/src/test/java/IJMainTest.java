import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

public class IJMainTest {
	private IJMain game = new IJMain();

	private void press(int... keys) {
		for (int key : keys) {
			game.screen.keyPressed(new KeyEvent(game.screen, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
		}
	}

	@After
	public void close() throws InterruptedException {
		game.sout.quitTrack();
		game.sout.join(5000);
		game.screen.dispose();
	}

	@Test
	public void titleMenuPlaysEasyToAWinAndQuits() {
		press(KeyEvent.VK_ENTER, KeyEvent.VK_S, KeyEvent.VK_ENTER);
		// D S A S S S D D D W solves data/easy.joke
		press(KeyEvent.VK_D, KeyEvent.VK_S, KeyEvent.VK_A, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S,
				KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_W);
		press(KeyEvent.VK_Q, KeyEvent.VK_Q);
		game.titleScreen();
		assertTrue(game.curntjoke.jokeSolved());
		assertEquals(10, game.curntjoke.getNumMoves());
		assertTrue(game.sout.isAlive());
	}

	@Test
	public void zeroPushedIntoTheDivideRowLosesMedium() {
		press(KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_D,
				KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_W, KeyEvent.VK_W, KeyEvent.VK_W);
		game.gameLoop("./data/medium.joke");
		assertTrue(game.curntjoke.jokeBroken());
	}
}
