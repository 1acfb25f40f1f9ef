/*
 * Runs the audio player as a thread on a shipped MP3 and on a path that does not exist, checking
 * that playback keeps it alive until quitTrack and that a missing file lets it end.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecodingAudioPlayerTest {
	@Test
	public void shippedMp3PlaysOnRepeatUntilQuit() throws InterruptedException {
		DecodingAudioPlayer player = new DecodingAudioPlayer("./music/8bp077-03-nullsleep-on_target.mp3");
		player.start();
		Thread.sleep(2500);
		assertTrue(player.isAlive());
		player.quitTrack();
		// join waits at most five seconds, so a player that keeps running fails the assertion
		// below instead of hanging the test.
		player.join(5000);
		assertFalse(player.isAlive());
	}

	@Test
	public void missingFileGivesAPlayerThatEndsAtOnce() throws InterruptedException {
		DecodingAudioPlayer player = new DecodingAudioPlayer("./music/missing.mp3");
		player.start();
		player.join(5000);
		assertFalse(player.isAlive());
	}
}
