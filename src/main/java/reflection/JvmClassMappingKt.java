/*
 * Maps a Kotlin KClass to its Java Class by casting it to ClassBasedDeclarationContainer and
 * reading getJClass. java returns that class unchanged. javaObjectType also swaps a primitive
 * class for its wrapper, so int becomes Integer and void becomes Void, while any non-primitive
 * class passes through.
 */
package reflection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.reflect.KClass;

public abstract class JvmClassMappingKt {
    /**
     * Returns the Java class instance corresponding to this class reference.
     */
    public static final Class java(KClass receiver) {
        // A null receiver fails here, before the cast, and is reported under the name <this>.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Throws ClassCastException if the KClass does not also implement ClassBasedDeclarationContainer.
        return ((ClassBasedDeclarationContainer) receiver).getJClass();
    }

    /**
     * Returns the Java class instance corresponding to this class reference,
     * with primitive types replaced by their wrapper classes.
     */
    public static final Class javaObjectType(KClass receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Class jClass = ((ClassBasedDeclarationContainer) receiver).getJClass();
        // Non-primitive classes, such as String or an array class, need no boxing and return at
        // once.
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String s = jClass.getName();
        // The switch narrows by the hash of the primitive's name, and each equals call confirms
        // the match; for example int.class has the name int, reaches that case, and leaves with
        // Integer.class.
        switch (s.hashCode()) {
            case -1325958191:
                if (s.equals("double")) {
                    jClass = Double.class;
                    break;
                }
                break;
            case 104431:
                if (s.equals("int")) {
                    jClass = Integer.class;
                    break;
                }
                break;
            case 3039496:
                if (s.equals("byte")) {
                    jClass = Byte.class;
                    break;
                }
                break;
            case 3052374:
                if (s.equals("char")) {
                    jClass = Character.class;
                    break;
                }
                break;
            case 3327612:
                if (s.equals("long")) {
                    jClass = Long.class;
                    break;
                }
                break;
            case 3625364:
                if (s.equals("void")) {
                    jClass = Void.class;
                    break;
                }
                break;
            case 64711720:
                if (s.equals("boolean")) {
                    jClass = Boolean.class;
                    break;
                }
                break;
            case 97526364:
                if (s.equals("float")) {
                    jClass = Float.class;
                    break;
                }
                break;
            case 109413500:
                if (s.equals("short")) {
                    jClass = Short.class;
                    break;
                }
                break;
        }
        // A case whose equals check fails falls out of the switch with jClass still the primitive
        // class.
        return jClass;
    }
}
