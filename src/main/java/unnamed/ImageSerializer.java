/*
 * Converts an Image, made of an image string and an integer page_number, to and from a
 * kotlinx.serialization format. decode either reads both elements in declared order or loops over
 * element indices, marking each seen element in a two-bit mask. It then passes the mask and values
 * to the Image constructor. encode wraps Image.writeSelf between beginStructure and endStructure,
 * and the shared INSTANCE and descriptor come from the static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ImageSerializer implements GeneratedSerializer<Image> {
    public static final ImageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ImageSerializer imageSerializer = new ImageSerializer();
        INSTANCE = imageSerializer;
        // Both elements are registered as not optional. Index 0 is image and index 1 is
        // page_number, matching the order used in decode and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.fr.manganova.Image", imageSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("image", false);
        pluginGeneratedSerialDescriptor.addElement("page_number", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ImageSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Image deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Image value) {
        encode(encoder, value);
    }

    public final Image decode(Decoder decoder) {
        String imageUrl;
        int mask;
        int pageNumber;
        // Fails with NullPointerException at once when decoder is null.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        if (beginStructure.decodeSequentially()) {
            imageUrl = beginStructure.decodeStringElement(serialDescriptor, 0);
            pageNumber = beginStructure.decodeIntElement(serialDescriptor, 1);
            mask = 3;
        } else {
            String decodedImage = null;
            boolean reading = true;
            // page_number falls back to 0 if the input never supplies it; for example, input
            // holding only image yields mask 1 and page number 0.
            int decodedPageNumber = 0;
            // bit 0: image seen, bit 1: page_number seen
            mask = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    mask |= 1;
                    decodedImage = beginStructure.decodeStringElement(serialDescriptor, 0);
                } else if (decodeElementIndex != 1) {
                    // Any index other than 0, 1 or DECODE_DONE is an unknown field and aborts
                    // decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // A repeated page_number key simply overwrites the earlier value, and its bit
                    // is already set.
                    decodedPageNumber = beginStructure.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                }
            }
            // The indexed path closes the structure and returns here, so each path calls
            // endStructure exactly once.
            beginStructure.endStructure(serialDescriptor);
            return new Image(mask, decodedImage, decodedPageNumber, null);
        }
        beginStructure.endStructure(serialDescriptor);
        // Sequential mode reports mask 3, binary 11, since both elements were read.
        return new Image(mask, imageUrl, pageNumber, null);
    }

    public final void encode(Encoder encoder, Image image) {
        encoder.getClass();
        // A null image also fails here, before any structure is opened.
        image.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Image.writeSelf(image, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }
}
