/*
 * Tests the PNG and JPG codecs on a small two-colour image. PNG must return every pixel unchanged,
 * alpha included. JPG must keep the size, produce Base64 text whose bytes open with the JPEG
 * marker, keep colours close and throw on an image with alpha. Both codecs must map null, empty or
 * non-image text, and a null image, to null.
 */
package com.meltatix.orm.codec.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meltatix.orm.core.codec.Codec;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

class ImageCodecTest {

    /**
     * Builds a 16x8 image of the given pixel type, with one opaque colour where x is below 8 and
     * another on the right half.
     */
    private static BufferedImage image(int type) {
        BufferedImage image = new BufferedImage(16, 8, type);
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 8; y++)
                image.setRGB(x, y, x < 8 ? 0xFFC86432 : 0xFF3264C8);
        return image;
    }

    @Test
    void pngKeepsEveryPixel() {
        BufferedImage in = image(BufferedImage.TYPE_INT_ARGB);
        // One half-transparent pixel shows whether the PNG round trip keeps the alpha channel.
        in.setRGB(3, 2, 0x80FF0000);
        BufferedImage out = (BufferedImage) new ImagePNGCodec().decode(new ImagePNGCodec().encode(in));
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 8; y++)
                assertEquals(in.getRGB(x, y), out.getRGB(x, y));
    }

    @Test
    void jpgKeepsSizeAndColoursClose() {
        BufferedImage in = image(BufferedImage.TYPE_INT_RGB);
        String text = new ImageJPGCodec().encode(in);
        byte[] bytes = Base64.getDecoder().decode(text);
        assertTrue((bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8, "JPEG start marker");
        BufferedImage out = (BufferedImage) new ImageJPGCodec().decode(text);
        assertEquals(16, out.getWidth());
        assertEquals(8, out.getHeight());
        // Pixel (2,3) lies in the left half; because JPEG is lossy, the test only requires the
        // summed red, green and blue difference to stay under 24.
        Color a = new Color(in.getRGB(2, 3)), b = new Color(out.getRGB(2, 3));
        assertTrue(Math.abs(a.getRed() - b.getRed()) + Math.abs(a.getGreen() - b.getGreen())
                + Math.abs(a.getBlue() - b.getBlue()) < 24, a + " vs " + b);
        assertThrows(RuntimeException.class,
                () -> new ImageJPGCodec().encode(image(BufferedImage.TYPE_INT_ARGB)));
    }

    @Test
    void noImageMapsToNull() {
        for (Codec<Image> codec : List.of(new ImagePNGCodec(), new ImageJPGCodec())) {
            assertNull(codec.decode(null));
            assertNull(codec.decode(""));
            assertNull(codec.encode(null));
            assertNull(codec.decode(Base64.getEncoder().encodeToString("not an image".getBytes())));
        }
    }
}
