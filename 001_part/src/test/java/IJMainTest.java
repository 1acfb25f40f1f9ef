import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class IJMainTest {
	private List<JokeGrid> played = new ArrayList<JokeGrid>();
	// notes each joke played, whichever menu started it
	private IJMain game = new IJMain() {
		@Override
		public void gameLoop(String jokePath) {
			super.gameLoop(jokePath);
			played.add(curntjoke);
		}
	};

	private void press(int... keys) {
		for (int key : keys) {
			// Calling the screen's listener directly means no window focus is needed for keys to
			// arrive.
			game.screen.keyPressed(new KeyEvent(game.screen, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
		}
	}

	@After
	public void close() throws InterruptedException {
		// The music thread outlives each test otherwise, so quit it and wait up to five seconds.
		game.sout.quitTrack();
		game.sout.join(5000);
		game.screen.dispose();
	}

	@Test(timeout = 120000)
	public void titleMenuLosesMediumThenLoadsEasyToAWin() {
		// NEW GAME, MEDIUM; pushing the 0 into the divide row loses it
		press(KeyEvent.VK_ENTER, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_ENTER);
		press(KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_D,
				KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_W, KeyEvent.VK_W, KeyEvent.VK_W);
		// back to the menu, then LOAD JOKE, where data/easy.joke is chosen
		press(KeyEvent.VK_Q, KeyEvent.VK_S, KeyEvent.VK_ENTER);
		Dialogs.answer(new File("./data/easy.joke"));
		// D S A S S S D D D W solves data/easy.joke
		press(KeyEvent.VK_D, KeyEvent.VK_S, KeyEvent.VK_A, KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S,
				KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_D, KeyEvent.VK_W);
		press(KeyEvent.VK_Q);
		game.titleScreen();
		// One broken joke and then one solved joke, with the music still running after both.
		assertEquals(2, played.size());
		assertTrue(played.get(0).jokeBroken());
		assertTrue(played.get(1).jokeSolved());
		// Ten moves, one for each key in the solving sequence.
		assertEquals(10, played.get(1).getNumMoves());
		assertTrue(game.sout.isAlive());
	}
}
