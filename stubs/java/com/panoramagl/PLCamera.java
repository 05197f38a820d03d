/*
 * Only records the values it is given; nothing reads them to turn or zoom a view.
 */
package com.panoramagl;

/** Stand-in for PanoramaGL's camera (see PLManager): it keeps its settings. */
public class PLCamera {
    public float pitch, yaw, fov;
    public int zoomLevels;
    public boolean xAxis, yAxis, zAxis, yzInverse, pitchEnabled, rollEnabled, yawEnabled, reverse;

    public void lookAt(float pitch, float yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public void setXAxisEnabled(boolean enabled) { xAxis = enabled; }

    public void setYAxisEnabled(boolean enabled) { yAxis = enabled; }

    public void setZAxisEnabled(boolean enabled) { zAxis = enabled; }

    public void setYZAxisInverseRotation(boolean inverse) { yzInverse = inverse; }

    public void setPitchEnabled(boolean enabled) { pitchEnabled = enabled; }

    public void setRollEnabled(boolean enabled) { rollEnabled = enabled; }

    public void setYawEnabled(boolean enabled) { yawEnabled = enabled; }

    public void setReverseRotation(boolean reverse) { this.reverse = reverse; }

    public void setZoomLevels(int levels) { zoomLevels = levels; }

    public void setFov(float fov) { this.fov = fov; }
}
