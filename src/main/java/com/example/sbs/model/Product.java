package com.example.sbs.model;

/**
 * One entry of the stock adjustment type spinner. The spinner shows its name.
 */
public class Product {
    private final int id;
    private final String name;

    public Product(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
