// Part of the Firestore stand-in (see FirebaseFirestore): turns app values and classes into the
// stored form (Long, Double, Boolean, String, Timestamp, lists and maps) and back. A class maps by
// its public getters/setters and fields, property "foo_bar" for getFoo_bar()/setFoo_bar() (a
// property without a setter is written to its field);
// members marked @Exclude are left out; toObject needs a no-argument constructor.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class DataMapper {
    private DataMapper() {
    }

    // ---- app value -> stored form ----

    static Map<String, Object> toDocument(Object data) {
        Object stored = toStore(data);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                    + (data == null ? "null" : "of type: " + data.getClass().getName()));
        }
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) stored;
        return map;
    }

    static Object toStore(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof DocumentReference) {
            return value;
        }
        // Short and Byte are stored as long in this stub; Firestore's own mapper accepts only int,
        // long, float and double and throws for other number types.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // A Character is stored as a one-letter string in this stub, whereas Firestore's mapper
        // throws and asks for a String.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) e.getKey(), toStore(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) out.add(toStore(item));
            return out;
        }
        // Arrays become lists in this stub, whereas Firestore's mapper refuses to serialize arrays
        // and asks for a List.
        if (value instanceof Object[]) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Object[]) value) out.add(toStore(item));
            return out;
        }
        return beanToMap(value);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        try {
            for (Field field : type.getFields()) {
                if (isProperty(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
                    out.put(field.getName(), toStore(field.get(bean)));
                }
            }
            for (Method m : type.getMethods()) {
                String name = getterProperty(m);
                if (name != null) out.put(name, toStore(m.invoke(bean)));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of class " + type.getName(), e);
        }
        return out;
    }

    private static boolean isProperty(int modifiers) {
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    private static String getterProperty(Method m) {
        if (m.getParameterCount() != 0 || m.getReturnType() == void.class || !isProperty(m.getModifiers())
                || m.isBridge() || m.isSynthetic() || m.getDeclaringClass() == Object.class
                || m.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return decapitalize(n.substring(3));
        if (n.startsWith("is") && n.length() > 2) return decapitalize(n.substring(2));
        return null;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    // ---- stored form helpers ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) copyValue(data);
    }

    static Object copyValue(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new java.util.HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), copyValue(e.getValue()));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) out.add(copyValue(item));
            return out;
        }
        return value;
    }

    /** Set with merge: maps merge field by field, any other value replaces the old one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> update) {
        Map<String, Object> out = copy(old);
        for (Map.Entry<String, Object> e : update.entrySet()) {
            Object before = out.get(e.getKey());
            Object after = e.getValue();
            out.put(e.getKey(), before instanceof Map && after instanceof Map
                    ? merge((Map<String, Object>) before, (Map<String, Object>) after) : copyValue(after));
        }
        return out;
    }

    /** A dotted field path ("a.b") reaches into nested maps. */
    static boolean hasField(Map<String, Object> data, String field) {
        Object current = data;
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return false;
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    static Object field(Map<String, Object> data, String field) {
        Object current = data;
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!sameValue(x.get(i), y.get(i))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Order across types: null, booleans, numbers, timestamps, strings, references, lists, maps. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // Double.compare sorts NaN above every other number, whereas Firestore orders NaN before
        // all numbers.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof DocumentReference) return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
        if (a instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compareValues(x.get(i), y.get(i));
                if (c != 0) return c;
            }
            return Integer.compare(x.size(), y.size());
        }
        // Two maps always compare as equal in this stub, whereas Firestore orders maps by their
        // keys and then by their values.
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    // ---- stored form -> app value ----

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (value instanceof List && Collection.class.isAssignableFrom(raw)) {
                List<Object> out = new ArrayList<>();
                for (Object item : (List<?>) value) out.add(convert(item, args[0]));
                return out;
            }
            if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
                Map<String, Object> out = new java.util.HashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), convert(e.getValue(), args[1]));
                return out;
            }
            return convert(value, raw);
        }
        if (!(type instanceof Class)) {
            return value; // type variable: left as stored
        }
        Class<?> target = box((Class<?>) type);
        if (value == null || target == Object.class) return value;
        if (Number.class.isAssignableFrom(target) && value instanceof Number) {
            Number n = (Number) value;
            // A value outside the int range wraps here (3000000000 becomes -1294967296), whereas
            // Firestore's mapper throws for it.
            if (target == Integer.class) return n.intValue();
            if (target == Long.class) return n.longValue();
            if (target == Double.class) return n.doubleValue();
            if (target == Float.class) return n.floatValue();
            if (target == Short.class) return n.shortValue();
            if (target == Byte.class) return n.byteValue();
        }
        if (target == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        if (target.isEnum() && value instanceof String) return enumValue(target, (String) value);
        if (target.isInstance(value) && !(value instanceof Map && target != Map.class && !target.isInterface())) {
            return value;
        }
        if (value instanceof Map && !target.isInterface() && !target.isPrimitive()) {
            return mapToBean((Map<?, ?>) value, target);
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + target.getSimpleName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class<Enum>) type, name);
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }

    private static Object mapToBean(Map<?, ?> data, Class<?> type) {
        Object bean;
        try {
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Could not create " + type.getName(), e);
        }
        Map<String, Method> setters = new java.util.HashMap<>();
        for (Method m : type.getMethods()) {
            String n = m.getName();
            if (n.startsWith("set") && n.length() > 3 && m.getParameterCount() == 1 && isProperty(m.getModifiers())
                    && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) {
                setters.put(decapitalize(n.substring(3)), m);
            }
        }
        try {
            for (Map.Entry<?, ?> e : data.entrySet()) {
                String name = (String) e.getKey();
                Method setter = setters.get(name);
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = propertyField(type, name);
                if (field != null) field.set(bean, convert(e.getValue(), field.getGenericType()));
                // any other document field has no property in the class and is skipped
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        return bean;
    }

    /** A public field, else (for a read-only property such as a Kotlin val) the field behind its getter. */
    private static Field propertyField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!isProperty(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) return null;
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
