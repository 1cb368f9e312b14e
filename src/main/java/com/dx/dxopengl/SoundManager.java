/*
 * Plays background music and short effects from the app's assets through one shared instance.
 * loadSounds must run first: it makes a prepared MediaPlayer for each file under sound and a
 * SoundPool entry for each file under sfx, each keyed by file name without extension. Music volume
 * and effect volume are kept separately, clamped to [0,1] and pushed to every player or tracked
 * stream when changed; setMuted zeroes both and restores them later. Unknown names are logged and
 * fall back to an empty player or to doing nothing.
 */
package com.dx.dxopengl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class SoundManager {
    private static SoundManager instance = null;
    private MediaPlayer[] musicPlayers = null;
    /**
     * Music name to MediaPlayer; setVolume and changeVolume walk this map, not the musicPlayers
     * array.
     */
    private HashMap musicPlayerMap = new HashMap();
    private SoundPool soundPool = null;
    private HashMap sfxIds = new HashMap();
    /**
     * Stream ids of recent effects, newest first, capped at maxStreams so setSfxVolume can adjust
     * sounds still playing.
     */
    private LinkedList playingStreams = new LinkedList();
    private int maxStreams = 20;
    private float sfxVolume = 1.0F;
    private float musicVolume = 1.0F;
    /**
     * Volumes in force before muting, restored on unmute.
     */
    private float savedSfxVolume;
    private float savedMusicVolume;
    private AudioManager audioManager = null;
    private boolean muted = false;
    /**
     * Returned by getPlayer for unknown names, so the music methods never deal with null.
     */
    private MediaPlayer emptyPlayer = new MediaPlayer();//空播放器

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Clamps to [0,1], so 1.5 gives 1.0, and applies the value to each stream id kept in
     * playingStreams; effects played later take it from playSound.
     */
    public void setSfxVolume(float volume) {
        this.sfxVolume = volume;
        if (this.sfxVolume > 1.0F) {
            this.sfxVolume = 1.0F;
        }
        if (this.sfxVolume < 0.0F) {
            this.sfxVolume = 0.0F;
        }
        Iterator iterator = this.playingStreams.iterator();
        while (iterator.hasNext()) {
            Integer streamId = (Integer) iterator.next();
            this.soundPool.setVolume(streamId, this.sfxVolume, this.sfxVolume);
        }
    }

    public void loadSounds(String path) {
        String fullPath;
        // Leading slashes are dropped and one trailing slash is added, so "/res" becomes "res/"
        // and files are read from res/sound and res/sfx; an empty path reads sound and sfx at the
        // asset root.
        if (!"".equals(path)) {
            while (path.length() > 0 && path.charAt(0) == '/') {
                path = path.substring(1);
            }
            if ((path.length() >= 1) && (path.charAt(path.length() - 1) != '/')) {
                path = path + '/';
            }
        }
        AssetManager assets = MainGame.instance.getAssets();
        String[] soundFiles;
        try {
            soundFiles = assets.list(path + "sound");
        } catch (IOException e) {
            e.printStackTrace();
            soundFiles = null;
        }
        if (soundFiles.length > 0) {
            this.musicPlayers = new MediaPlayer[soundFiles.length];//设定媒体数组
            int i = 0;
            while (i < soundFiles.length) {
                fullPath = path + "sound/" + soundFiles[i];
                Log.d("debug", "Loading Sound : " + fullPath);
                try {
                    // A failure while opening or preparing is only printed; the player is still
                    // stored under its name below, possibly unprepared.
                    this.musicPlayers[i] = new MediaPlayer();
                    AssetFileDescriptor descriptor = assets.openFd(fullPath);//打开某文件返回AssetFileDescriptor
                    this.musicPlayers[i].setDataSource(descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    this.musicPlayers[i].prepare();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // the file name without extension is the lookup key
                int dot = soundFiles[i].lastIndexOf('.');
                // Using dot > 0 keeps a name such as ".ogg" whole rather than emptying it;
                // "theme.mp3" is stored as "theme".
                if (dot > 0) {
                    soundFiles[i] = soundFiles[i].substring(0, dot);
                }
                this.musicPlayerMap.put(soundFiles[i], this.musicPlayers[i]);
                i += 1;
            }
        }
        // Up to maxStreams effects play at once on the music stream type, with sample-rate quality
        // 0.
        this.soundPool = new SoundPool(this.maxStreams, AudioManager.STREAM_MUSIC, 0);
        String[] sfxFiles = null;
        try {
            sfxFiles = assets.list(path + "sfx");
        } catch (IOException e) {
            e.printStackTrace();
        }
        int k = 0;
        while (k < sfxFiles.length) {
            fullPath = path + "sfx/" + sfxFiles[k];
            Log.d("debug", "Loading Sfx : " + fullPath);
            try {
                AssetFileDescriptor descriptor = MainGame.instance.getAssets().openFd(fullPath);
                // The id is stored at once. A play issued before loading finishes gets stream 0,
                // which playSound logs as a failure.
                Integer soundId = this.soundPool.load(descriptor, 1);
                descriptor.close();

                int dot = sfxFiles[k].lastIndexOf('.');
                if (dot > 0) {
                    sfxFiles[k] = sfxFiles[k].substring(0, dot);
                }
                this.sfxIds.put(sfxFiles[k], soundId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            k += 1;
        }
        // Both volumes are reset to full here without being pushed to players or streams; a later
        // setVolume or setSfxVolume applies them.
        this.sfxVolume = 1.0F;
        this.musicVolume = 1.0F;
        this.audioManager = ((AudioManager) MainGame.instance.getSystemService("audio"));
    }

    /**
     * Acts only when the state changes, so muting twice keeps the first saved volumes; for
     * example, music at 0.6 goes to 0 when muted and back to 0.6 when unmuted.
     */
    public void setMuted(boolean mute) {
        if (this.muted != mute) {
            if ((!this.muted) && (mute)) {
                this.muted = true;
                this.savedSfxVolume = this.sfxVolume;
                this.savedMusicVolume = this.musicVolume;
                this.sfxVolume = 0.0F;
                this.musicVolume = 0.0F;
            } else if ((this.muted) && (!mute)) {
                this.muted = false;
                this.sfxVolume = this.savedSfxVolume;
                this.musicVolume = this.savedMusicVolume;
            }
            setSfxVolume(this.sfxVolume);
            setVolume(this.musicVolume);
        }
    }

    /**
     * Reads 0 while muted, since muting zeroes the field.
     */
    public float getVolume() {
        return this.musicVolume;
    }

    public MediaPlayer getPlayer(String name) {
        MediaPlayer player = (MediaPlayer) this.musicPlayerMap.get(name);
        if (player == null) {
            Log.d("debug", "Error! no sound : " + name);
            player = this.emptyPlayer;
        }
        return player;
    }

    /**
     * Sets the volume rather than adding to it, clamps to [0,1], then applies the result to every
     * music player. For example, 1.3 gives 1.0.
     */
    public void setVolume(float volume) {
        this.musicVolume = volume;
        if (this.musicVolume > 1.0F) {
            this.musicVolume = 1.0F;
        }
        if (this.musicVolume < 0.0F) {
            this.musicVolume = 0.0F;
        }
        Iterator iterator = this.musicPlayerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((MediaPlayer) entry.getValue()).setVolume(this.musicVolume, this.musicVolume);
        }
    }

    /**
     * Adds delta to the volume, then clamps and applies it as setVolume does: 0.9 + 0.3 gives 1.0.
     */
    public void changeVolume(float delta) {
        this.musicVolume += delta;
        if (this.musicVolume > 1.0F) {
            this.musicVolume = 1.0F;
        }
        if (this.musicVolume < 0.0F) {
            this.musicVolume = 0.0F;
        }
        Iterator iterator = this.musicPlayerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((MediaPlayer) entry.getValue()).setVolume(this.musicVolume, this.musicVolume);

        }
    }

    /**
     * Plays at the effect volume on both channels, with priority 1, no loop and normal rate. A
     * stream id above 0 is tracked at the front and the oldest is dropped past maxStreams, so at
     * most 20 ids are kept.
     */
    public void playSound(String name) {
        Integer soundId = (Integer) this.sfxIds.get(name);
        if (soundId != null) {
            Integer streamId = this.soundPool.play(soundId.intValue(),
                    this.sfxVolume, this.sfxVolume, 1, 0, 1.0F);
            if (streamId.intValue() > 0) {
                this.playingStreams.addFirst(streamId);
                if (this.playingStreams.size() > this.maxStreams) {
                    this.playingStreams.removeLast();
                }
                return;
            }
            Log.d("debug", "Error! sfx play failed : " + name);
            return;
        }
        Log.d("debug", "Error! no sfx : " + name);
    }

    /**
     * Starts only when not already playing, so a repeat call does not restart the track; a paused
     * track resumes where it stopped.
     */
    public void playMusic(String name) {
        MediaPlayer player = getPlayer(name);
        if (!player.isPlaying()) {
            player.start();
        }
    }
    /**
     * A name registered as an effect is always played as one, even if a music file has the same
     * name.
     */
    public void play(String n){ if (sfxIds.containsKey(n)) playSound(n); else playMusic(n); }

    /**
     * Rewinds only if playing; a track that is already paused keeps its position.
     */
    public void stop(String name) {
        MediaPlayer player = getPlayer(name);
        if (player.isPlaying()) {
            player.pause();
            player.seekTo(0);
        }
    }

    public void pause(String name) {
        MediaPlayer player = getPlayer(name);
        if (player.isPlaying()) {
            player.pause();
        }
    }
}
