/**
 * Implementations read their own fields from the decoder in stream order.
 */
interface DecodableObject {
    public void decode(ObjectDecoder decoder);
}
