/*
 * Declares one method through which implementers supply a graphics Shader.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Shader;

/**
 * シェーダーを返す
 */
public interface ShaderProvider {
  public Shader getShader();
}
