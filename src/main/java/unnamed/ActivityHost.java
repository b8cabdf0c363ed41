/*
 * Implemented by an activity-backed host to expose its Activity and receive results: ticket
 * outcomes tied to an episode, ticket success without one, red-packet beans, award results, and a
 * pause hook that takes a position string.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHost {
    Activity getActivity();

    void addMovieTicketSuccess(UserInfo4 userInfo2, int count, DramaItem2.Episode episode);

    void addMovieTicketError(String msg, int errorNo, DramaItem2.Episode episode);

    void addMovieTicketByOverSuccess(UserInfo4 userInfo2, int count);

    void applyProgressRedpackBean(ProgressRedPacketBean progressRedPacketBean);

    void applyRadarRedpackBean(RadarRedpackBean radarRedpackBean);

    void canNotUserMovieTicket(DramaItem2.Episode episode);

    void canUserMovieTicket(DramaItem2.Episode episode, UserInfo4 userInfo2);

    void receiveAward1Success(int count, ReceiveAwardBean userInfo2);

    void showAOnPause(String adPositionDramaPauseVideoSplashScreen);
}
