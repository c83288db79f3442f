// Stand-in for the Flutter engine's texture registry: a producer whose surface draws into a SurfaceTexture.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        public Callback callback;
        public int width;
        public int height;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * A new surface over a texture of the current size.
         */
        public Surface getSurface() {
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(width, height);
            return new Surface(texture);
        }

        public interface Callback {
        }
    }
}
