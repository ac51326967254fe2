// Stand-in for the ADSuyi ad SDK: a requested ad size in pixels.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiAdSize {
    final int width, height;

    public ADSuyiAdSize(int width, int height) { this.width = width; this.height = height; }
}
