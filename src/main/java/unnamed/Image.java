package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One page of a chapter: the URL of its picture ("image") and its number ("page_number"). It is
 * read and written by ImageSerializer.
 */
public final class Image {
    private final String image;
    private final int pageNumber;

    public Image(String image, int pageNumber) {
        this.image = image;
        this.pageNumber = pageNumber;
    }

    /**
     * Called by ImageSerializer.decode. Bit 0 of seenMask tells that "image" was read, bit 1 that
     * "page_number" was; both are required.
     */
    public Image(int seenMask, String image, int pageNumber, SerializationConstructorMarker marker) {
        if ((seenMask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ImageSerializer.INSTANCE.getDescriptor());
        }
        this.image = image;
        this.pageNumber = pageNumber;
    }

    public String getImage() {
        return image;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public static void writeSelf(Image self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, self.image);
        output.encodeIntElement(serialDescriptor, 1, self.pageNumber);
    }
}
