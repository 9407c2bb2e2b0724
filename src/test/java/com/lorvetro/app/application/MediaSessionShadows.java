package com.lorvetro.app.application;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * On a device a media controller reads its session's metadata and queue: the listen service's
 * notification shows the metadata, which the session connector makes from the queue's current item.
 * Robolectric's controller reads neither (the notification's title read null, or the notification
 * crashed on a null metadata once a feed's listen card queued its audio), so these hand the
 * session's last ones over (the app has one session, the listen service's). Registered for every
 * test in robolectric.properties.
 */
public final class MediaSessionShadows {
  private MediaSessionShadows() {}

  @Implements(MediaSession.class)
  public static class Session extends ShadowMediaSession {
    static MediaMetadata metadata;
    static List<MediaSession.QueueItem> queue;

    @Implementation
    protected void setMetadata(MediaMetadata m) {
      metadata = m;
    }

    @Implementation
    protected void setQueue(List<MediaSession.QueueItem> q) {
      queue = q;
    }

    @Resetter
    public static void reset() {
      ShadowMediaSession.reset();
      metadata = null;
      queue = null;
    }
  }

  @Implements(MediaController.class)
  public static class Controller extends ShadowMediaController {
    @Implementation
    @Override
    protected MediaMetadata getMetadata() {
      return Session.metadata;
    }

    @Implementation
    protected List<MediaSession.QueueItem> getQueue() {
      return Session.queue;
    }
  }
}
