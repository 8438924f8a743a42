/*
 * Rebuilds an object graph from a binary stream read through DataInputStream, so multi-byte values
 * are big-endian. readObject is the entry point: each object starts with an int instance id, a
 * repeated id returns the object already built, and a new id is followed by an int class id looked
 * up in the two maps given to the constructor. DecodableObject classes read their own fields
 * through the public read methods, while collections, boxed numbers and strings go through
 * readInstance. The id table lives as long as the decoder, so ids are shared across all its calls.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ObjectDecoder {

    /**
     * Caps the first allocation in readArray, so a large declared length costs memory only as
     * elements actually arrive.
     */
    private static final int INITIAL_ARRAY_CAPACITY = 1024;

    /**
     * Instance id to decoded object, so a later reference to the same id, even one back to an
     * object still being decoded, gets the same instance.
     */
    private Map objectsById = new HashMap();

    private DataInputStream input;

    /**
     * Class id to a DecodableObject class, checked first in readObject.
     */
    private Map classes;
    /**
     * Class id to a collection, boxed primitive, BigDecimal, BigInteger or String class, used when
     * classes has no entry for the id.
     */
    private Map classNames;
    

    public ObjectDecoder(InputStream in, Map classes, Map classNames) {
        input = new DataInputStream(in);
        this.classes = classes;
        this.classNames = classNames;
    }

    
    /**
     * Collections are built with their no-argument constructor and registered before their
     * elements, so an element referring back gets the same instance; an int count follows, then
     * that many readObject calls, key before value for maps. Scalars are registered only after
     * they are read.
     */
    private Object readInstance(int instanceId, Class clazz) throws IOException, IllegalAccessException, InstantiationException {
        if(Map.class.isAssignableFrom(clazz)) {
            Map map = (Map)clazz.newInstance();
            
            objectsById.put(instanceId, map);
            
            int keysValuesNum = input.readInt();
            for(int i = 0; i < keysValuesNum; i++) {
                map.put(readObject(), readObject());
            }
            return map;
        } else if(List.class.isAssignableFrom(clazz)) {
            List list = (List)clazz.newInstance();

            objectsById.put(instanceId, list);
            
            int valuesNum = input.readInt();
            
            for(int i = 0; i < valuesNum; i++) {
                list.add(readObject());
            }
            
            return list;
        } else if(Set.class.isAssignableFrom(clazz)) {
            Set set = (Set)clazz.newInstance();

            objectsById.put(instanceId, set);

            int valuesNum = input.readInt();

            for(int i = 0; i < valuesNum; i++) {
                set.add(readObject());
            }

            return set;
        } else {
            Object value;
            if(clazz == Boolean.class) {
                value = readBoolean();
            } else if(clazz == Byte.class) {
                value = readByte();
            } else if(clazz == Character.class) {
                value = readChar();
            } else if(clazz == Short.class) {
                value = readShort();
            } else if(clazz == Integer.class) {
                value = readInt();
            } else if(clazz == Long.class) {
                value = readLong();
            } else if(clazz == Float.class) {
                value = readFloat();
            } else if(clazz == Double.class) {
                value = readDouble();
            } else if(clazz == BigDecimal.class) {
                value = new BigDecimal(input.readUTF());
            } else if(clazz == BigInteger.class) {
                value = new BigInteger(input.readUTF());
            } else if(clazz == String.class) {
                value = input.readUTF();
            } else {
                throw new IllegalArgumentException("Unsupported class:" + clazz);
            }

            objectsById.put(instanceId, value);
            
            return value;
        }
    }

    
    public double readDouble() throws IOException {
        return input.readDouble();
    }

    public long readLong() throws IOException {
        return input.readLong();
    }

    public char readChar() throws IOException {
        return input.readChar();
    }

    /**
     * Reads an int length, then that many elements: nested arrays recurse with their own length
     * prefix, primitives use the matching read method and anything else uses readObject. Arrays
     * carry no instance id, so they are never shared.
     */
    public Object readArray(Class arrayClazz) throws IOException {
        Class clazz = arrayClazz.getComponentType();

        int dim = input.readInt();

        // A length of -1 marks a null array; any other negative length is rejected.
        if(dim == -1) {
            return null;
        }

        if(dim < 0) {
            throw new IOException("Invalid array length: " + dim);
        }

        // Example: a declared length of 3000 starts at 1024, grows to 2048 at index 1024 and to
        // 3000 at index 2048, so the result has exactly the declared length.
        Object array = Array.newInstance(clazz, Math.min(dim, INITIAL_ARRAY_CAPACITY));

        for(int i = 0; i < dim; i++) {
            if(i == Array.getLength(array)) {
                array = growArray(array, clazz, dim);
            }
            if(clazz.isArray()) {
                Object subArray = readArray(clazz);
                Array.set(array, i, subArray);
            } else if(clazz == Boolean.TYPE) {
                Array.setBoolean(array, i, readBoolean());
            } else if(clazz == Byte.TYPE) {
                Array.setByte(array, i, readByte());
            } else if(clazz == Character.TYPE) {
                Array.setChar(array, i, readChar());
            } else if(clazz == Short.TYPE) {
                Array.setShort(array, i, readShort());
            } else if(clazz == Integer.TYPE) {
                Array.setInt(array, i, readInt());
            } else if(clazz == Long.TYPE) {
                Array.setLong(array, i, readLong());
            } else if(clazz == Float.TYPE) {
                Array.setFloat(array, i, readFloat());
            } else if(clazz == Double.TYPE) {
                Array.setDouble(array, i, readDouble());
            } else {
                Array.set(array, i, readObject());
            }
        }

        return array;
    }

    /**
     * Doubles in long arithmetic so the length cannot overflow int, never past maxLength, and lets
     * a zero-length array grow to one.
     */
    private static Object growArray(Object array, Class componentType, int maxLength) {
        int length = Array.getLength(array);
        int newLength = (int)Math.min(maxLength, Math.max(1L, length * 2L));
        Object grown = Array.newInstance(componentType, newLength);
        System.arraycopy(array, 0, grown, 0, length);
        return grown;
    }

    public boolean readBoolean() throws IOException {
        return input.readBoolean();
    }

    
    public short readShort() throws IOException {
        return input.readShort();
    }

    
    public float readFloat() throws IOException {
        return input.readFloat();
    }

    public byte readByte() throws IOException {
        return input.readByte();
    }

    /**
     * An id of 0 is never stored, so it yields null. A DecodableObject is registered before decode
     * runs so its fields can point back to it. A class id in neither map, a missing no-argument
     * constructor or any other failure surfaces as an IOException wrapping the original exception.
     */
    public Object readObject() throws IOException {
        try {
            int instanceId = input.readInt();
            Object obj = objectsById.get(instanceId);

            if(instanceId != 0 && obj == null) {
                int classId = input.readInt();
                Class clazz = (Class)classes.get(classId);

                if(clazz != null) {
                    obj = clazz.newInstance();
                    objectsById.put(instanceId, obj);
                    ((DecodableObject)obj).decode(this);
                } else {
                    clazz = (Class)classNames.get(Integer.valueOf(classId));
                    obj = readInstance(instanceId, clazz);
                }
            }

            return obj;
        } catch(Exception e) {
            throw new IOException(e);
        }
    }

    public int readInt() throws IOException {
        return input.readInt();
    }
}
