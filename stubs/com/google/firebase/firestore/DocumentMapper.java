// Part of the Cloud Firestore stand-in (Firestore is not served here; see README, "Stand-ins"):
// turns the app's objects into stored document values and back. An object's properties are its
// public getters (getX, or isX for booleans), setters (setX) and public fields; the name is what
// follows get/is/set with its first letter lower-cased (getPRate -> "pRate", getMaking ->
// "making"). A property whose field, getter or setter carries @Exclude is left out. Stored values
// are null, String, Boolean, Long, Double, Timestamp (also for Date and the server timestamp),
// List and Map, always fresh copies.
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

final class DocumentMapper {

    private DocumentMapper() {
    }

    static Map<String, Object> toDocument(Object data) {
        Object stored = toStored(data);
        if (!(stored instanceof Map)) throw new IllegalArgumentException("A document must be an object or a map, not " + data);
        @SuppressWarnings("unchecked")
        Map<String, Object> document = (Map<String, Object>) stored;
        return document;
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) return value;
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        // Any FieldValue is stored at once as the device's current time, whereas Firestore
        // resolves a server timestamp on the server.
        if (value instanceof FieldValue) return Timestamp.now();
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) list.add(toStored(element));
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), toStored(e.getValue()));
            return map;
        }
        Class<?> type = value.getClass();
        // Enums are refused here, while Firestore stores an enum by its name.
        if (value instanceof Number || value instanceof Character || type.isArray() || type.isEnum()) {
            throw new IllegalArgumentException("Cannot store a value of type " + type.getName());
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method method : type.getMethods()) {
                String property = getterProperty(method);
                if (property != null && !map.containsKey(property) && !excluded(type, property, method)) {
                    map.put(property, toStored(method.invoke(value)));
                }
            }
            for (Field field : type.getFields()) {
                if (isProperty(field) && !map.containsKey(field.getName()) && !excluded(type, field.getName(), null)) {
                    map.put(field.getName(), toStored(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + type.getName(), e);
        }
        return map;
    }

    /** A new object of the class; keys without a property of that name are ignored. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String property = e.getKey();
                if (excluded(type, property, null)) continue;
                Method setter = setter(type, property);
                if (setter != null) {
                    Object value = fromStored(e.getValue(), setter.getGenericParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(object, value);
                    continue;
                }
                Field field = publicField(type, property);
                if (field != null) {
                    Object value = fromStored(e.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + type.getName() + " from a document", e);
        }
    }

    private static Object fromStored(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) return null;
        if (raw == Object.class) return toStored(value);
        if (raw == String.class) {
            // A stored number or boolean is read into a String as its text here, where Firestore
            // refuses to convert it.
            if (value instanceof String || value instanceof Number || value instanceof Boolean) return value.toString();
        } else if (raw == boolean.class || raw == Boolean.class) {
            if (value instanceof Boolean) return value;
        } else if (value instanceof Number && (raw == long.class || raw == Long.class)) {
            return ((Number) value).longValue();
        } else if (value instanceof Number && (raw == int.class || raw == Integer.class)) {
            return ((Number) value).intValue();
        } else if (value instanceof Number && (raw == double.class || raw == Double.class)) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Number && (raw == float.class || raw == Float.class)) {
            return ((Number) value).floatValue();
        } else if (raw == Timestamp.class || raw == Date.class) {
            if (value instanceof Timestamp) return raw == Date.class ? ((Timestamp) value).toDate() : value;
        } else if (raw.isAssignableFrom(ArrayList.class)) {
            if (value instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object element : (List<?>) value) list.add(fromStored(element, typeArgument(type, 0)));
                return list;
            }
        } else if (raw.isAssignableFrom(LinkedHashMap.class)) {
            if (value instanceof Map) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), fromStored(e.getValue(), typeArgument(type, 1)));
                return map;
            }
        } else if (value instanceof Map && !raw.isPrimitive() && !raw.isInterface()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return toObject(map, raw);
        }
        throw new IllegalArgumentException("Cannot convert a stored " + value.getClass().getName() + " to " + type.getTypeName());
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0 || method.isBridge()
                || method.getDeclaringClass() == Object.class) return null;
        String name = method.getName();
        Class<?> returns = method.getReturnType();
        if (name.startsWith("get") && name.length() > 3 && returns != void.class) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2 && (returns == boolean.class || returns == Boolean.class)) return decapitalize(name.substring(2));
        return null;
    }

    /** The public setter of the property; of several, the one taking its getter's type. */
    private static Method setter(Class<?> type, String property) {
        Method found = null;
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (!Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1 && !method.isBridge()
                    && name.startsWith("set") && name.length() > 3 && decapitalize(name.substring(3)).equals(property)) {
                Method getter = getter(type, property);
                // Of several matching setters this keeps one, whereas Firestore throws on
                // conflicting setter overloads.
                if (found == null || getter != null && method.getParameterTypes()[0] == getter.getReturnType()) found = method;
            }
        }
        return found;
    }

    private static Method getter(Class<?> type, String property) {
        for (Method method : type.getMethods()) {
            if (property.equals(getterProperty(method))) return method;
        }
        return null;
    }

    private static Field publicField(Class<?> type, String property) {
        for (Field field : type.getFields()) {
            if (isProperty(field) && field.getName().equals(property)) return field;
        }
        return null;
    }

    private static boolean isProperty(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    /** Whether the property's field (of any visibility), getter or setter carries @Exclude. */
    private static boolean excluded(Class<?> type, String property, Method accessor) {
        if (accessor != null && accessor.isAnnotationPresent(Exclude.class)) return true;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(property) && field.isAnnotationPresent(Exclude.class)) return true;
            }
        }
        Method getter = getter(type, property);
        Method setter = setter(type, property);
        return getter != null && getter.isAnnotationPresent(Exclude.class)
                || setter != null && setter.isAnnotationPresent(Exclude.class);
    }

    /**
     * Only the first letter is lowered, whereas Firestore lowers every leading capital, so
     * getPRate gives "prate" there.
     */
    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }
}
