// Stand-in for Matisse's GlideEngine (thumbnail loading): the list picker shows no thumbnails, so it loads nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
