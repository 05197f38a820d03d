package com.panoramagl;

/** Stand-in for PanoramaGL's spherical panorama (see PLManager). */
public class PLSphericalPanorama {
    private final PLCamera camera = new PLCamera();
    PLImage image;

    public PLCamera getCamera() {
        return camera;
    }

    public void setImage(PLImage image) {
        this.image = image;
    }
}
