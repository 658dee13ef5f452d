// Stand-in for the rewards SDK: the pop's shared objects.
package com.zenvitec.buzzad.benefit.pop;

public final class Injection {
    private static final PopObjectHolder POP_OBJECT_HOLDER = new PopObjectHolder();

    private Injection() {
    }

    public static PopObjectHolder providePopObjectHolder() {
        return POP_OBJECT_HOLDER;
    }
}
