/*
 * Sends a dealer's access credentials. Extra is split on colons into up to eight fields, copied in
 * order into a Credencial with the CNPJ, wrapped in EnvioCredenciais and sent as JSON through
 * ws.enviaCredencial. The request body is kept out of the log, while the reply and its status code
 * are logged. A zero code marks the task done (1) in atualizaStatus; any other code records 0.
 */
package br.com.belrelia.itau.servicos;

import br.com.belrelia.itau.modelo.Credencial;
import br.com.belrelia.itau.modelo.EnvioCredenciais;
import br.com.belrelia.itau.modelo.Retorno;
import br.com.belrelia.itau.utils.Log;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.tempuri.ILinxiCarros;

// id_cliente:secret:username:password:id_cliente_f:secret_f:username_f:password_f
public class EnviaCredenciais extends Servico {

	/**
	 * Eight colon-separated fields: client id, secret, user and password, then the same four again
	 * with the _F suffix.
	 */
	private String extra;
	
	public EnviaCredenciais(String extra) {
		this.extra = extra;
	}
	
	@Override
	public void executa(
			ILinxiCarros ws, Connection bd, 
			String cnpj, int dealerId, String segmento,
			int tarefaId) throws RemoteException, FileNotFoundException, SQLException {

		Log.grava(1, "EnviaCredenciais");
		
		long t0 = (new Date()).getTime();
		
		// valida parâmetro
		if (extra==null) {
			erroExtra(bd, tarefaId, t0, "ID_CLIENTE:SECRET:USUARIO:SENHA:ID_CLIENTE_F:SECRET_F:USUARIO_F:SENHA_F");
			return;
		}
	
		// quebra campos
		String[] args = extra.split("\\:");

		// cria credencial
		Credencial credencial = new Credencial();
		credencial.setCNPJ(cnpj);
		credencial.setIDCliente(args.length>=1 ? args[0] : null);
		credencial.setSecret(args.length>=2 ? args[1] : null);
		credencial.setUsername(args.length>=3 ? args[2] : null);
		credencial.setPassword(args.length>=4 ? args[3] : null);
		credencial.setIDClienteF(args.length>=5 ? args[4] : null);
		credencial.setSecretF(args.length>=6 ? args[5] : null);
		credencial.setUsernameF(args.length>=7 ? args[6] : null);
		credencial.setPasswordF(args.length>=8 ? args[7] : null);

		// cria embrulho
		EnvioCredenciais envio = new EnvioCredenciais();
		envio.setCredenciais(credencial);
		
		// serializa
		Gson gson = new Gson();
		String envioStr = gson.toJson(envio);
		// não grava as credenciais no log
		Log.grava(2, "credenciais do CNPJ " + cnpj);
		
		// envia para o webservice
		String retornoStr = ws.enviaCredencial(envioStr);
		Log.grava(2, retornoStr);
		
		// recebe a saida
		Retorno retorno = gson.fromJson(retornoStr, Retorno.class); 
		Log.grava(1, String.valueOf(retorno.getStatus().getCodigo()));

		// grava status
		long t1 = (new Date()).getTime();
		atualizaStatus(
			bd,
			retorno,
			tarefaId,
			retorno.getStatus().getCodigo()==0 ? 1 : 0,
			(int)(t1 - t0));

	}

}
