/*
 * Tests the SoundManager on the real assets/audio folder under Robolectric. Each test builds a
 * fresh manager after the Main activity is created, then reads the manager's state back in two
 * ways: its private playingStreams list, and the volume each track's MediaPlayer was last given,
 * read through its shadow.
 */
package com.dx.dxopengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.Main;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Tracks and effects loaded from assets/audio: what play starts, the music volume, mute. */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
    SoundManager sound;

    @Before
    public void setUp() {
        // Every track stands for a short clip, as the device's decoder would report it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Robolectric.buildActivity(Main.class).create();
        sound = new SoundManager();
        sound.loadSounds("audio");
    }

    /**
     * Reads the left channel volume the shadowed MediaPlayer was last set to, which is how the
     * manager's volume reaches a track.
     */
    float playerVolume(String track) {
        return Shadows.shadowOf(sound.getPlayer(track)).getLeftVolume();
    }

    @Test
    public void playStartsAnEffectOnTheSoundPoolAndATrackOnItsPlayer() throws Exception {
        // playingStreams is private, so it is read by reflection; its size counts the effect
        // streams started.
        Field streams = SoundManager.class.getDeclaredField("playingStreams");
        streams.setAccessible(true);
        List<?> effectsPlaying = (List<?>) streams.get(sound);
        sound.play("bomb");
        // One effect adds one stream, and the later track play leaves the count at one, so tracks
        // never go through the pool.
        assertEquals(1, effectsPlaying.size());
        assertFalse(sound.getPlayer("menuMusic").isPlaying());
        sound.play("menuMusic");
        assertTrue(sound.getPlayer("menuMusic").isPlaying());
        assertEquals(1, effectsPlaying.size());
    }

    @Test
    public void setVolumeSetsTheMusicVolumeAndChangeVolumeAddsToIt() {
        sound.setVolume(0.3f);
        // Each call replaces the volume and does not add to it, so the result is 0.5 and not 0.8.
        sound.setVolume(0.5f);
        assertEquals(0.5f, sound.getVolume(), 0.001f);
        assertEquals(0.5f, playerVolume("boss"), 0.001f);
        // 0.5 plus -0.2 gives 0.3 on the player.
        sound.changeVolume(-0.2f);
        assertEquals(0.3f, playerVolume("boss"), 0.001f);
        // 1.3 is above range, and the player ends at 1.0.
        sound.setVolume(1.3f);
        assertEquals(1.0f, playerVolume("boss"), 0.001f);
    }

    @Test
    public void muteSilencesTheTracksAndUnmuteRestoresTheirVolume() {
        sound.setVolume(0.4f);
        sound.setMuted(true);
        assertEquals(0.0f, playerVolume("gameMusic"), 0.001f);
        // Muting again keeps the volume saved by the first mute.
        sound.setMuted(true);
        // Unmuting restores the 0.4 saved before the first mute, both as the manager's volume and
        // on the player.
        sound.setMuted(false);
        assertEquals(0.4f, sound.getVolume(), 0.001f);
        assertEquals(0.4f, playerVolume("gameMusic"), 0.001f);
    }
}
