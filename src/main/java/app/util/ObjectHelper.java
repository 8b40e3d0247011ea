/*
 * Small helpers for equals, hashCode and toString: equality that accepts null, hashing of an
 * argument list, and a builder that collects name=value pairs.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工具类
 */
public abstract class ObjectHelper {

    /**
     * 比较两个参数是否相等，或同为null
     */
    public static boolean equal(Object o1, Object o2){
        // The same reference, or both null, gives true; a null o1 with a non-null o2 gives false
        // without calling equals.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * 计算多个对象的hashCode
     */
    public static int hashCode(Object... objects){
        // Order matters, so hashCode(a, b) and hashCode(b, a) generally differ.
        return (Arrays.hashCode(objects));
    }

    /**
     * 创建toString辅助对象
     */
    public static ToStringHelper toStringHelper(Object object){
        return new ToStringHelper(object);
    }

    /**
     * 以 名称=值 的形式拼接字符串
     */
    public static final class ToStringHelper {
        private final Object instance;

        private final List valueList;

        ToStringHelper(Object instance){
            NullChecks.checkNotNull(instance);
            this.instance = instance;
            valueList = new ArrayList();
        }

        public ToStringHelper add(String desc, Object content){
            NullChecks.checkNotNull(desc);
            // Content becomes text at this call, so later changes to it do not show, and null
            // content prints as null.
            valueList.add(desc + "=" + content);
            return (this);
        }

        /**
         * 显示内容
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append(instance.getClass().getSimpleName())
                    .append('{');

            int valueListSize = valueList.size();
            for (int i = 0; i < valueListSize; i++){
                builder.append((String) valueList.get(i));
                // The separator goes only between entries, so a Point with x=1 and y=2 prints
                // Point{x=1, y=2}, and one with no entries prints Point{}.
                if (i < valueListSize - 1) {
                    builder.append(", ");
                }
            }

            return (builder.append('}').toString());
        }
    }
}
