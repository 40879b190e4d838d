/*
 * Stores an AWT image as Base64 text that holds its JPEG bytes. Encode writes the image through
 * ImageIO into memory and Base64-encodes the bytes, and decode Base64-decodes the text and reads
 * it back with ImageIO. A null image encodes to null, and null or empty text decodes to null.
 */
package com.meltatix.orm.codec.image;

import com.meltatix.orm.core.codec.Codec;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;

public class ImageJPGCodec extends Codec<Image> {

    private static final String FORMAT = "jpg";

    @Override
    public Image decode(String value) {
        // Empty text also yields null, so a blank stored value comes back as no image.
        if (value == null || value.isEmpty()) return null;
        byte[] buffer = Base64.decodeBase64(value);
        InputStream in = new ByteArrayInputStream(buffer);
        try {
            // ImageIO.read returns null when no reader recognises the bytes, so text that is not
            // an image can decode to null.
            return ImageIO.read(in);
        } catch (IOException e) {
            // Read failures are rethrown unchecked because decode declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String encode(Image image) {
        if (image == null) return null;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            // Only a BufferedImage can be encoded, since any other Image fails this cast; a false
            // result means no JPEG writer took the image, and that becomes an error instead of
            // empty text.
            if (!ImageIO.write((BufferedImage) image, FORMAT, byteArrayOutputStream))
                throw new IOException("no " + FORMAT + " writer for this image");
            byte[] imageData = byteArrayOutputStream.toByteArray();
            return Base64.encodeBase64String(imageData);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
