// Stand-in for dkplayer's player-ijk module (not served; its native IjkPlayer can't be had): the factory makes dkplayer's AndroidMediaPlayer.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // The real factory makes an IjkPlayer; this one makes AndroidMediaPlayer.
        return new AndroidMediaPlayer(context);
    }
}
