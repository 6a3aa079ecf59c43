/*
 * A mutable bean wrapping a single string, which stays null until setPrompts is called.
 */
package com.cyriza.generator.Model;

public class Prompt  {
    private String prompts;
    public String getPrompts() {return prompts;}
    public void setPrompts(String prompts) {this.prompts = prompts;}
}
