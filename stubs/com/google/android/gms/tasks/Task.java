// Stand-in for Play services' Task: a result that completes later, with listeners. t6.h_2 is its
// obfuscated name (j() = getResult()).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task extends t6.h_2<Object> {
    public abstract Object getResult();

    @Override
    public Object j() {
        return getResult();
    }

    public abstract Exception getException();

    public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener listener);

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);
}
