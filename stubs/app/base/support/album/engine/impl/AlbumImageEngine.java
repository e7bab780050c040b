// Stand-in for the Glide image engine of the image picker library (Zhihu Matisse) that Album is.
// The platform's picker that Album opens draws its own thumbnails, so this engine loads nothing.
package app.base.support.album.engine.impl;

/**
 * 相册缩略图加载引擎
 */
public class AlbumImageEngine {
}
