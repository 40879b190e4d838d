/*
 * Round-trips a short byte array through the Base64 codec. It then fills a 40x20 image with orange
 * and passes it through the PNG and JPG image codecs, printing the start of each stored text with
 * the decoded size and one pixel's colour.
 */
import com.meltatix.orm.codec.base64.Base64Codec;
import com.meltatix.orm.codec.image.ImageJPGCodec;
import com.meltatix.orm.codec.image.ImagePNGCodec;
import com.meltatix.orm.core.codec.Codec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

/**
 * Encodes some bytes and a drawn image with each codec, and prints what decoding gives back.
 */
public class CodecExample {

    public static void main(String[] args) {
        // The cast turns 250 into the signed byte -6 (250 - 256), so Arrays.toString shows it as
        // -6.
        byte[] bytes = {1, 2, 3, (byte) 250};
        String text = new Base64Codec().encode(bytes);
        System.out.println("Base64: " + text + " -> " + Arrays.toString(new Base64Codec().decode(text)));

        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 40, 20);
        g.dispose();

        for (Codec<Image> codec : List.of(new ImagePNGCodec(), new ImageJPGCodec())) {
            String stored = codec.encode(image);
            // The cast expects decode to hand back a BufferedImage, and pixel (5,5) lies inside
            // the orange fill.
            BufferedImage back = (BufferedImage) codec.decode(stored);
            System.out.printf("%s: %s... -> %dx%d, pixel %s%n", codec.getClass().getSimpleName(),
                    stored.substring(0, 24), back.getWidth(), back.getHeight(), new Color(back.getRGB(5, 5)));
        }
    }
}
