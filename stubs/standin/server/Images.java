/*
 * Part of the stand-in server for the app's backend: draws the captcha digits and the default
 * avatars, team logos and covers it hands out, as PNG.
 */
package standin.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Images {
    /** Seven segments a..g per digit, as bits. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Images() {
    }

    static byte[] digits(String code) {
        BufferedImage img = new BufferedImage(30 * code.length() + 20, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x2B5CE6));
        for (int i = 0; i < code.length(); i++) {
            int bits = SEGMENTS[code.charAt(i) - '0'];
            int x = 12 + i * 30;
            int y = 8 + (i % 2) * 3;
            int[][] rects = {{x + 3, y, 14, 3}, {x + 17, y + 3, 3, 14}, {x + 17, y + 20, 3, 14},
                    {x + 3, y + 34, 14, 3}, {x, y + 20, 3, 14}, {x, y + 3, 3, 14}, {x + 3, y + 17, 14, 3}};
            for (int s = 0; s < 7; s++) {
                if ((bits & (1 << s)) != 0) {
                    g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    /** A round badge whose colour follows the name. */
    static byte[] badge(String name) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xFFFF) / 65535f, 0.55f, 0.85f));
        g.fillOval(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillOval(40, 40, 40, 40);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
